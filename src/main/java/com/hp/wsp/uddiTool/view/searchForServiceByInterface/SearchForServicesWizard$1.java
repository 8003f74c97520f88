package com.hp.wsp.uddiTool.view.searchForServiceByInterface;
