/*
 * Creates a journal client for country 01, creates today's ADIENE journal file, then appends one
 * entry.
 */
package com.tellebex.contingencia;

import com.tellebex.contingencia.Journal.ClienteJournal;

public class PContingencias {

	public static void main(String[] args) {
		
		ClienteJournal cj = new ClienteJournal("01","CONECTOR");
		cj.crearArchivoFisico("ADIENE");
		cj.adicionarInformacion("COMO ESTAR", "ADIENE");
	}

}
