/*
 * Checks that each error call appends one line to a log named by prefix, ERR, the two-digit code
 * and the Julian date. GeneracionLog writes it in the folder it is given, and ClienteJournal
 * writes it in the working directory.
 */
package com.tellebex.contingencia.Log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellebex.contingencia.Journal.ClienteJournal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The error log; runs in target/test-run (surefire's workingDirectory). */
class GeneracionLogTest {

	/**
	 * Same form as Fecha.getFechaJuliana (5 January 2027 gives 2027005), so it matches the name of
	 * today's file.
	 */
	static final String JULIANA = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyDDD"));
	static final String FECHA_HORA = "\\d{4}/\\d{2}/\\d{2}-\\d{2}:\\d{2}:\\d{2}";

	@Test
	void cadaLlamadaAdicionaUnaLineaEnLaRuta() throws Exception {
		Path carpeta = Files.createDirectories(Path.of("errores"));
		Path log = carpeta.resolve("GLERR05" + JULIANA + ".log");
		// Calls append, so a file left by an earlier run today would break the line count.
		Files.deleteIfExists(log);

		GeneracionLog gl = new GeneracionLog("05", "GL", "errores/");
		gl.generarLog("primero", "E01", "sin conexion");
		gl.generarLog("segundo", "E02", "sin cola");

		List<String> lineas = Files.readAllLines(log);
		assertEquals(2, lineas.size(), lineas.toString());
		// Only the shape of the timestamp is checked, since its value depends on when the test
		// runs.
		assertTrue(lineas.get(0).matches(FECHA_HORA + "<br><error>E01:sin conexion</error><br>primero"), lineas.get(0));
		assertTrue(lineas.get(1).matches(FECHA_HORA + "<br><error>E02:sin cola</error><br>segundo"), lineas.get(1));
	}

	@Test
	void unClienteJournalEscribeSuPropioLogDeError() throws Exception {
		Path log = Path.of("CJERR03" + JULIANA + ".log");
		Files.deleteIfExists(log);

		new ClienteJournal("03", "CJ").generarLog("desde journal", "E04", "x");

		List<String> lineas = Files.readAllLines(log);
		assertEquals(1, lineas.size(), lineas.toString());
		assertTrue(lineas.get(0).matches(FECHA_HORA + "<br><error>E04:x</error><br>desde journal"), lineas.get(0));
	}
}
