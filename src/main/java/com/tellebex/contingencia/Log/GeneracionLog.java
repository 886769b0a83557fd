/*
 * Keeps one daily error log per connector and country, and appends timestamped error entries to
 * it. The constructor fixes the file name, so an instance keeps writing to the day it was built on
 * until setNombreArchivo runs again. generarLog creates the file at route plus name when it is
 * absent, then appends through a buffer that escribir closes after each entry.
 */
package com.tellebex.contingencia.Log;

import com.tellebex.contingencia.properties.Parametro;
import com.tellebex.fecha.Fecha;
import com.tellebex.hora.Hora;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Calendar;

/**
 * 
 * Genera el Log en el actual path  
 * 
 */

public class GeneracionLog implements Serializable {

	private static final long serialVersionUID = -1996261668284816171L;
	
	protected String m_strNombreArchivo = "";

	protected String m_strRutaArchivo =  Parametro.getRutaLog();

	protected String m_strPais = null;

	FileWriter m_fwArchivo = null;

	protected BufferedWriter m_bwBuffer = null;
	
	/**
	 * Read by setNombreArchivo; while null or empty, Parametro's extension is used, or .log when
	 * that is null.
	 */
	protected String extensionLog;

	/**
	 * Constructor
	 */

	public GeneracionLog(String p_strPais, String p_strNombreConector) {
		this.m_strPais = p_strPais ;
		// m_strPais must be set first because the name embeds it; the call is virtual, so a
		// subclass override runs here instead.
		setNombreArchivo(p_strNombreConector);
	}
	
	/**
	 * Constructor
	 */

	public GeneracionLog(String p_strPais, String p_strNombreConector, String rutaLog) 
	{
		this(p_strPais,p_strNombreConector);
		// Runs after the name is built and only replaces the directory that is prefixed to the
		// name when opening.
		this.m_strRutaArchivo = rutaLog;
	}

	/**
	 * 
	 * Crea el archivo de Log en el path definido si no existe y luego
	 * adiciona la información
	 */
	public void generarLog(String p_strLog, String p_strCodError,	String p_strReasonError) 
	{
		if (existeArchivo() == false) 
		{
			crearArchivoFisico();
		}
		adicionarInformacion(p_strLog, p_strCodError, p_strReasonError);
	}

	/**
	 * 
	 * Da permisos completo al archivo de Log
	 */
	protected void setFullPermision(String filePath) 
	{
		File archivo = new File(filePath);
		// The false argument grants read, write and execute to all users, not just the owner.
		archivo.setReadable(true, false);
		archivo.setWritable(true, false);
		archivo.setExecutable(true, false);
	}

	/**
	 * 
	 * Genera Log ubicado en el path definido, que adiciona información de Log y
	 * error
	 */
	private void adicionarInformacion(String p_strLog, String p_strCodError,
			String p_strReasonError) {

		Calendar tiempo = Calendar.getInstance();

		Fecha fechaProceso = new Fecha(tiempo.get(Calendar.YEAR),
				(tiempo.get(Calendar.MONTH) + 1), tiempo.get(Calendar.DAY_OF_MONTH));
		Hora horaProceso = new Hora(tiempo.get(Calendar.HOUR_OF_DAY), tiempo
				.get(Calendar.MINUTE), tiempo.get(Calendar.SECOND));

		try 
		{
			m_bwBuffer = new BufferedWriter(new FileWriter(m_strRutaArchivo + m_strNombreArchivo,true));

			// Example: code E01, reason timeout and text x give
			// <date>-<time><br><error>E01:timeout</error><br>x.
			p_strLog = fechaProceso.obtenerFechaDividida("/") + "-" + horaProceso.getHHMMSS() + "<br><error>"
					+ p_strCodError + ":" + p_strReasonError + "</error><br>" + p_strLog;

			escribir(m_bwBuffer, p_strLog);

		} catch (IOException e) {

			System.out.println("Error al adicionar datos al log " + p_strLog);
			e.printStackTrace();
		}
	}

	/**
	 * Imprime en el log
	 */
	public void escribir(BufferedWriter p_bwBuffer, String p_strLog) 
	{
		// Wraps the m_bwBuffer field; print does not autoflush, so close flushes the entry and
		// releases the file, and write errors are recorded instead of thrown.
		PrintWriter salida = new PrintWriter(m_bwBuffer, true);

		salida.print(p_strLog + "\n");

		salida.close();
	}

	/**
	 * Crea el nuevo archivo fisico
	 */
	private void crearArchivoFisico() 
	{
		try 
		{
			// Without the append flag this truncates, which generarLog reaches only when the file
			// is absent.
			m_fwArchivo = new FileWriter(m_strRutaArchivo + m_strNombreArchivo);
			// Closed here; the next append opens its own buffer.
			m_bwBuffer = new BufferedWriter(m_fwArchivo);
			m_bwBuffer.close();
			setFullPermision(m_strRutaArchivo + m_strNombreArchivo);
		} 
		catch (IOException e) 
		{
			System.out.println("Error al crear el archivo " + m_strNombreArchivo);
			e.printStackTrace();
		}			
	}

	/**
	 * Verificar si el archivo existe
	 */
	private boolean existeArchivo() {
		File flArchivo = new File(m_strRutaArchivo + m_strNombreArchivo);

		if (flArchivo.exists())
			return true;
		else
			return false;
	}
	
	/*
	 * Hace la asignación del nombre de archivo. 
	 */
	public void setNombreArchivo(String p_strNombreConector){
		
		Calendar tiempo = Calendar.getInstance();
		Fecha fechaProceso = new Fecha(tiempo.get(Calendar.YEAR),(tiempo.get(Calendar.MONTH) + 1),
									tiempo.get(Calendar.DAY_OF_MONTH));
		
		String extensionLog = null ;
		
		// Example: connector CONECTOR, country 01 and no extension set give CONECTORERR01, then
		// the Julian date, then the extension.
		if(this.extensionLog==null || this.extensionLog.equals(""))
		{
			extensionLog = Parametro.getExtensionLog() != null ? Parametro.getExtensionLog() : ".log";
		}
		else
		{
			extensionLog = this.extensionLog;
		}
		m_strNombreArchivo =  p_strNombreConector + "ERR" + m_strPais + fechaProceso.getFechaJuliana() + extensionLog;		
	}
}
