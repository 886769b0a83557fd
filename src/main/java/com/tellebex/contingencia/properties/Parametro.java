/*
 * Reads configuration values from two classpath properties files through static accessors.
 * Parametros.properties holds the queue, connection, credential, version and log settings, each
 * fetched by key through propiedad. Servicios.properties is read separately for single service
 * entries and for its full key list.
 */
package com.tellebex.contingencia.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class Parametro {
	

	
	public static String getQManager() {		
	return propiedad("QMANAGER");
	}
	
	public static String getQName() {		
	return  propiedad("QNAME");
	}
	
	public static String getHost() {		
	return  propiedad("HOST");
	}
	
	public static long getPuertoServidor() {
		// A missing or non-numeric PUERTO_SERVIDOR value makes Long.parseLong throw
		// NumberFormatException, since propiedad returns null for a missing key.
		return Long.parseLong(propiedad("PUERTO_SERVIDOR"));
    }
	
	public static String getCanal() {		
	return propiedad("CHANEL");
	}
	
	public static String getUsuario() {		
	return propiedad("USUARIO");
	}
	
	public static String getClave() {		
	return propiedad("CLAVE");
	}

	public static String getAplicacion() {		
		return propiedad("APLICACION");
		}

	public static String getVersion() {
	return propiedad("VERSION");
	}
	
	public static String getRutaLog() {		
	return  propiedad("RUTA_LOG");
	}

	/**
	 * GetRutaJournal : Obtiene ruta del Catalogo para archivos Journals
	 * @return String 
	 */
	public static String getRutaJournal() {		
	return propiedad("RUTA_JOURNAL");
	}

	/**
	 * getNombreBaseJournal : Obtiene nombre de las bases de Journals
	 * @return String 
	 */	
	public static String getNombreBaseJournal() {		
	return  propiedad("NOMBRE_BASE_JOURNAL");
	}

	public static String getExtensionLog() {
		return propiedad("EXTENSION_LOG");
	}

	/**
		*propiedad : Obtiene valores 
	    * del archivo de Parametrizacion
		* @param Nombre de Propiedad
		* @return valor de la Propiedad
		*/

	public static String propiedad(String nombrePropiedad) {
		// Each call opens and parses the whole file again, and nothing is cached between calls.
		try (InputStream in = Parametro.class.getClassLoader().getResourceAsStream(
					"Parametros.properties")) {
			Properties pro = new Properties();
			pro.load(in);
			return pro.getProperty(nombrePropiedad);
		} catch (Exception exc) {
			System.out.println(
				"Capturando propiedades : " + exc.getMessage());
			return null;
		}
	}
	
	public static String getElementoServicio( String p_strKey ) {
		Properties pro = new Properties();
		try (InputStream in = Parametro.class.getClassLoader().getResourceAsStream("Servicios.properties")) {
			pro.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	// When loading throws IOException, pro stays empty, so the method returns null for any
    	// key.
    	return pro.getProperty(p_strKey);
	}
	
	public static Enumeration getJournal () {
		Properties pro = new Properties();
		try (InputStream in = Parametro.class.getClassLoader().getResourceAsStream("Servicios.properties")) {
			pro.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns every key name in Servicios.properties, not a filtered subset, and returns an
		// empty enumeration after an IOException.
		return  pro.propertyNames();
	}

}
