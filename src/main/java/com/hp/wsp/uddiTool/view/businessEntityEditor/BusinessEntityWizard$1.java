package com.hp.wsp.uddiTool.view.businessEntityEditor;
