/*
 * Declares no members; it only tags detail holders such as TModelData.
 */
package com.hp.wsp.uddiTool.controller;

public interface UDDIElementDetails 
{
}
