package com.hp.wsp.uddiTool.view.searchForTModels;

/*synthetic class*/
class SearchForTModelsWizard$1
{
}
