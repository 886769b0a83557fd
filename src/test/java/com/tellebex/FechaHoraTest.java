package com.tellebex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tellebex.fecha.Fecha;
import com.tellebex.hora.Hora;
import org.junit.jupiter.api.Test;

/** The date and time that go into every file name and entry, padded with zeros. */
class FechaHoraTest {

	@Test
	void fechaJulianaFechaDivididaYHoraRellenanConCeros() {
		Fecha fecha = new Fecha(2027, 1, 5);
		// January 5 is day 5 of the year, padded to "005".
		assertEquals("2027005", fecha.getFechaJuliana());
		assertEquals("2027/01/05", fecha.obtenerFechaDividida("/"));
		// Not a leap year: 334 days through November plus 12 gives 346.
		assertEquals("2026346", new Fecha(2026, 12, 12).getFechaJuliana());
		assertEquals("06:05:09", new Hora(6, 5, 9).getHHMMSS());
	}
}
