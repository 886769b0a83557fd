package com.tellebex.fecha;

import java.time.LocalDate;

/**
 * Fecha de proceso: año, mes y día.
 */
public class Fecha {

	private int m_iAnio;
	private int m_iMes;
	private int m_iDia;

	public Fecha(int p_iAnio, int p_iMes, int p_iDia) {
		this.m_iAnio = p_iAnio;
		this.m_iMes = p_iMes;
		this.m_iDia = p_iDia;
	}

	/**
	 * Fecha juliana: el año en cuatro dígitos y el día del año en tres (2026346).
	 */
	public String getFechaJuliana() {
		// LocalDate.of throws DateTimeException for an impossible date such as month 13, because
		// the constructor does no checking. The day of the year is 1 to 366 and is padded to three
		// digits: 2027-01-05 gives "2027005".
		return String.format("%04d%03d", m_iAnio, LocalDate.of(m_iAnio, m_iMes, m_iDia).getDayOfYear());
	}

	/**
	 * Año, mes y día unidos por el separador, mes y día en dos dígitos (2026/12/12).
	 */
	public String obtenerFechaDividida(String p_strSeparador) {
		return String.format("%04d%s%02d%s%02d", m_iAnio, p_strSeparador, m_iMes, p_strSeparador, m_iDia);
	}
}
