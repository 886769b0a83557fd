package com.tellebex.hora;

/**
 * Hora de proceso: hora, minuto y segundo.
 */
public class Hora {

	private int m_iHora;
	private int m_iMinuto;
	private int m_iSegundo;

	public Hora(int p_iHora, int p_iMinuto, int p_iSegundo) {
		this.m_iHora = p_iHora;
		this.m_iMinuto = p_iMinuto;
		this.m_iSegundo = p_iSegundo;
	}

	/**
	 * HH:MM:SS, dos dígitos cada uno (06:05:09).
	 */
	public String getHHMMSS() {
		// Nothing limits the range, so a value of 100 or more prints three digits and widens the
		// string.
		return String.format("%02d:%02d:%02d", m_iHora, m_iMinuto, m_iSegundo);
	}
}
