package com.hp.soap.util;

/**
 * Marks a class that works with HTTP constants; XMLUtil implements it.
 */
public interface HTTPConstantsAccessable
{
}
