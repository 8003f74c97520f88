/*
 * Paints a horizontal etched line across its width: shadow-coloured lines just above the vertical
 * centre and highlight-coloured lines from the centre down, thickness/2 of each.
 */
package com.hp.wsp.uddiTool.view.fmwk;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

public class Separator
	extends Component
{
	int thickness = 2;
 
 	public void paint(Graphics g)
	{
		Color dark = SystemColor.controlShadow;
		Color bright = SystemColor.controlLtHighlight;
	
		Dimension size = getSize();
	 
		// shadow above the vertical centre, highlight below it
		g.setColor( dark );
 
		// With thickness 2 and height 10, shadow goes on y = 4 and highlight on y = 5.
		for( int i = size.height/2 - thickness / 2; i < size.height/2; i++ )    
 		{
			g.drawLine(0, i, size.width, i);
		}

		g.setColor( bright );
 
		for( int i = size.height/2; i < size.height/2 + thickness / 2; i++ )
 		{
			g.drawLine(0, i, size.width, i);
		}
	}
 
	/**
	 * Keeps the current width and asks for a height equal to thickness.
	 */
	public Dimension getPreferredSize()
	{
		Dimension size = getSize();
		Dimension retval = new Dimension( size.width, thickness );
		return retval;
	}
}
