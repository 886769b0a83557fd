package com.tellebex.contingencia.Journal;

import com.tellebex.contingencia.Log.GeneracionLog;
import com.tellebex.contingencia.properties.Parametro;
import com.tellebex.fecha.Fecha;
import com.tellebex.hora.Hora;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

/**
 * 
 * Esta clase realiza todos los procesos de journal generados por la interfaz de integración.
 *
 */
public class ClienteJournal extends GeneracionLog
{
	private static final long serialVersionUID = -5894004058966572585L;

	/**
	 * Read once at class load, so a later parameter change needs a restart to take effect.
	 */
	public static String NOMBRE_BASE = Parametro.getNombreBaseJournal();
	public static String EXTENSION_LOG = Parametro.getExtensionLog();
	public static String PATH_LOG = Parametro.getRutaLog();
    
    /**
     * Shadows the base class field, so the base class methods keep using their own name, not this
     * one.
     */
    private String m_strNombreArchivo = "";  
    
    /**
     * Opened in crearArchivoFisico to create the file and closed there; writes reopen the file in
     * append mode.
     */
    FileWriter m_fwArchivo = null;
    
    /**
     * The super call's setNombreArchivo runs this class's override, so the base class error log
     * name is set through super.setNombreArchivo; this call then sets the journal name in this
     * class's own field.
     */
    public ClienteJournal(String p_strPais,String p_strNombreConector){
    	
    	super(p_strPais,p_strNombreConector) ;
    	super.setNombreArchivo(p_strNombreConector);
    	
    	// The file name carries the country and today's Julian date, so a new file applies each
    	// day.
    	setNombreArchivo(p_strNombreConector);
    }
      
    /*
     * Crea el nuevo archivo en el journal.
     */
	public void crearArchivoFisico(String p_strNombreConector){
		
		Calendar tiempo = Calendar.getInstance();
		Fecha fechaProceso = new Fecha(tiempo.get(Calendar.YEAR),(tiempo.get(Calendar.MONTH) + 1),
									tiempo.get(Calendar.DAY_OF_MONTH));
		
		// Example: path, connector, base name, country, Julian date and extension joined in that
		// order with no separators.
		String log = PATH_LOG + p_strNombreConector + NOMBRE_BASE + m_strPais + fechaProceso.getFechaJuliana() + EXTENSION_LOG;
		
		try
		{
			// Checks the path built above, the file that is created.
			m_strNombreArchivo = log;
			if (existeArchivo() == false) 
			{
				// FileWriter without append truncates, which is why creation is guarded by the
				// existence check.
				m_fwArchivo = new FileWriter(log);
				m_fwArchivo.close();
			    setFullPermision(log);
			}
		}
		catch (IOException e) 
		{
			System.out.println("Error al crear el archivo. ");
			e.printStackTrace();
		}	
	}
	
	/*
     * Crea el nuevo archivo en el journal.
     */
	public void crearArchivoFisico(String pathLog, String p_strNombreConector, String nombreBase, String extensionLog){
		
		Calendar tiempo = Calendar.getInstance();
		Fecha fechaProceso = new Fecha(tiempo.get(Calendar.YEAR),(tiempo.get(Calendar.MONTH) + 1),
									tiempo.get(Calendar.DAY_OF_MONTH));
		
		// Stores the name in the field, so later appends without a rebuild go to this file.
		m_strNombreArchivo = pathLog + p_strNombreConector + nombreBase + m_strPais + fechaProceso.getFechaJuliana() + extensionLog;
		
		try
		{
			if (existeArchivo() == false) 
			{
				m_fwArchivo = new FileWriter(m_strNombreArchivo);
				m_fwArchivo.close();
			    setFullPermision(m_strNombreArchivo);
			    // Updates the base class route only when the file is newly created.
			    m_strRutaArchivo = pathLog;
			}
		}
		catch (IOException e) 
		{
			System.out.println("Error al crear el archivo. ");
			e.printStackTrace();
		}	
	}	
	
	/*
	 * Adiciona información al log a travez de una String.
	 */
	public void adicionarInformacion(String p_strMensajeJournal, String p_strNombreConector) {

		// Rebuilds the name on every call so entries written after midnight go to the new day's
		// file.
		setNombreArchivo(p_strNombreConector);
		
		Calendar tiempo = Calendar.getInstance();

		Fecha fechaProceso = new Fecha(tiempo.get(Calendar.YEAR),
				(tiempo.get(Calendar.MONTH) + 1), tiempo
						.get(Calendar.DAY_OF_MONTH));
		Hora horaProceso = new Hora(tiempo.get(Calendar.HOUR_OF_DAY), tiempo
				.get(Calendar.MINUTE), tiempo.get(Calendar.SECOND));

		try {
			// Opens in append mode, so entries accumulate and a missing file is created.
			m_bwBuffer = new BufferedWriter(new FileWriter(m_strNombreArchivo,
					true));

			// Entry format: date with slashes, a dash, HH:MM:SS, a newline, then the message.
			p_strMensajeJournal = fechaProceso.obtenerFechaDividida("/") + "-" + horaProceso.getHHMMSS() + "\n"
					+ p_strMensajeJournal;

			// escribir writes through m_bwBuffer and closes it, which releases the file after each
			// entry.
			escribir(m_bwBuffer, p_strMensajeJournal);

		} catch (IOException e) {

			System.out.println("Error al adicionar datos al log " + m_strNombreArchivo);
			e.printStackTrace();
		}
	}
	
	/*
	 * Adiciona información al log a travez de una String.
	 */
	public void adicionarInformacion(String pathLog, String p_strNombreConector, String nombreBase, String extensionLog,String p_strMensajeJournal) {

		// Uses the caller's path, base name and extension instead of the static parameters.
		setNombreArchivo(pathLog,p_strNombreConector,nombreBase,extensionLog);
		
		Calendar tiempo = Calendar.getInstance();

		Fecha fechaProceso = new Fecha(tiempo.get(Calendar.YEAR),
				(tiempo.get(Calendar.MONTH) + 1), tiempo
						.get(Calendar.DAY_OF_MONTH));
		Hora horaProceso = new Hora(tiempo.get(Calendar.HOUR_OF_DAY), tiempo
				.get(Calendar.MINUTE), tiempo.get(Calendar.SECOND));

		try {
			m_bwBuffer = new BufferedWriter(new FileWriter(m_strNombreArchivo,
					true));

			p_strMensajeJournal = fechaProceso.obtenerFechaDividida("/") + "-" + horaProceso.getHHMMSS() + "\n"
					+ p_strMensajeJournal;

			escribir(m_bwBuffer, p_strMensajeJournal);

		} catch (IOException e) {

			System.out.println("Error al adicionar datos al log " + m_strNombreArchivo);
			e.printStackTrace();
		}
	}	
	
	/*
	 * Hace la asignación del nombre de archivo.
	 */
	public void setNombreArchivo(String p_strNombreConector){
		
		Calendar tiempo = Calendar.getInstance();
		Fecha fechaProceso = new Fecha(tiempo.get(Calendar.YEAR),(tiempo.get(Calendar.MONTH) + 1),
									tiempo.get(Calendar.DAY_OF_MONTH));
		
		m_strNombreArchivo =  PATH_LOG + p_strNombreConector + NOMBRE_BASE + m_strPais + fechaProceso.getFechaJuliana() + EXTENSION_LOG;		
	}
	
	/*
	 * Hace la asignación del nombre de archivo.
	 */
	public void setNombreArchivo(String pathLog, String p_strNombreConector, String nombreBase, String extensionLog){
		
		Calendar tiempo = Calendar.getInstance();
		Fecha fechaProceso = new Fecha(tiempo.get(Calendar.YEAR),(tiempo.get(Calendar.MONTH) + 1),
									tiempo.get(Calendar.DAY_OF_MONTH));
		
		m_strNombreArchivo =  pathLog + p_strNombreConector + nombreBase + m_strPais + fechaProceso.getFechaJuliana() + extensionLog;		
	}	
	
	/*
	 * Verifica si el archivo existe en el Journal.
	 */
	private boolean existeArchivo()
	{
		// Resolved relative to the working directory unless the name already holds an absolute
		// path.
		File flArchivo = new File(m_strNombreArchivo);
		
		if(flArchivo.exists())
			return true;
		else
			return false;
	}
}
