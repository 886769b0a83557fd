/*
 * Drives the journal job and ClienteJournal against files in the working directory, and checks the
 * values Parametro returns. Each journal entry is a timestamp line followed by its text, and
 * writes to today's file append to it.
 */
package com.tellebex.contingencia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellebex.contingencia.Journal.ClienteJournal;
import com.tellebex.contingencia.properties.Parametro;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The journal job and the settings it reads; runs in target/test-run (surefire's workingDirectory). */
class PContingenciasTest {

	static final String JULIANA = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyDDD"));
	static final String ENTRADA = "\\d{4}/\\d{2}/\\d{2}-\\d{2}:\\d{2}:\\d{2}";

	@Test
	void dosArranquesDelMismoDiaAdicionanDosEntradas() throws Exception {
		Path journal = Path.of("ADIENEJOURNAL01" + JULIANA + ".log");
		Files.deleteIfExists(journal);

		// Both runs fall on the same day and so target the same file; four lines prove the second
		// run appended instead of recreating it.
		PContingencias.main(new String[0]);
		PContingencias.main(new String[0]);

		List<String> lineas = Files.readAllLines(journal);
		assertEquals(4, lineas.size(), lineas.toString());
		for (int i = 0; i < 4; i += 2) {
			assertTrue(lineas.get(i).matches(ENTRADA), lineas.get(i));
			assertEquals("COMO ESTAR", lineas.get(i + 1));
		}
	}

	@Test
	void journalEnCarpetaBaseYExtensionDelLlamador() throws Exception {
		Path carpeta = Files.createDirectories(Path.of("llamador"));
		Path journal = carpeta.resolve("CXBASE02" + JULIANA + ".txt");
		Files.deleteIfExists(journal);

		ClienteJournal cj = new ClienteJournal("02", "CX");
		// Folder, prefix, base name and extension come from the caller, and the "02" from the
		// constructor follows the base name, giving llamador/CXBASE02 plus the date and .txt.
		cj.crearArchivoFisico("llamador/", "CX", "BASE", ".txt");
		cj.adicionarInformacion("llamador/", "CX", "BASE", ".txt", "hola");

		List<String> lineas = Files.readAllLines(journal);
		assertEquals(2, lineas.size(), lineas.toString());
		assertTrue(lineas.get(0).matches(ENTRADA), lineas.get(0));
		assertEquals("hola", lineas.get(1));
	}

	@Test
	void parametrosYServiciosDelClasspath() {
		// ADIENE is also the prefix of the journal file the job writes in the first test.
		assertEquals(1414, Parametro.getPuertoServidor());
		assertEquals("ADIENE", Parametro.getElementoServicio("ADIENE"));
		assertTrue(Collections.list(Parametro.getJournal()).contains("ADIENE"));
	}
}
