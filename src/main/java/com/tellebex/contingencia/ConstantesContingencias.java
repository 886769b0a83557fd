package com.tellebex.contingencia;

/**
 * Holds queue names shared across the contingency package.
 */
public class ConstantesContingencias {

	/** Cola de alarma. */
	public static final String STR_COLA_ALARMA = "ALARM.Q" ;
	
}
