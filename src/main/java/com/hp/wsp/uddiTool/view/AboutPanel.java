/*
 * Lays out the about text as a single column of labels, with the version read through Version
 * using the LBL_VERSION key.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Version;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

///////////
//Class:  AboutPanel
//
public class AboutPanel extends JPanel{
	/////////
	//Default constructor - sets the properties of the controls
	//
	public AboutPanel(){
		try{
			// The outer FlowLayout keeps the inner grid at its preferred size, centred, instead of
			// stretching it over the dialog.
			setLayout(new FlowLayout(FlowLayout.CENTER));
			setBackground(Color.white);
			JPanel aboutPanel = new JPanel();
			aboutPanel.setBackground(Color.white);
			// Eight rows by one column, one row per label added below; a ninth label would make
			// GridLayout add a second column.
			aboutPanel.setLayout(new GridLayout(8, 1));
			aboutPanel.add(new JLabel("Acme Registry Composer"));
			aboutPanel.add(new JLabel("Version: " + Version.getString(LBL_VERSION)));
			aboutPanel.add(new JLabel("Copyright(c) 2001-2002 Acme Company. All Rights Reserved"));
			aboutPanel.add(new JLabel(""));
			aboutPanel.add(new JLabel("This product includes code licensed from RSA Data Security"));
			aboutPanel.add(new JLabel("For the Apache Xerces software: Copyright(c) 1999-2000 The Apache Software Foundation. All rights reserved."));
			aboutPanel.add(new JLabel("For the Apache SOAP software: Copyright(c) 1999-2000 The Apache Software Foundation. All rights reserved."));
			aboutPanel.add(new JLabel("The updated version of Acme Registry Composer is available at http://www.acme.example/go/registrycomposer"));
			
			add(aboutPanel);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}
	
	public static final String LBL_VERSION = "Version";
	public static final String LBL_BUILD = "Build";
}
