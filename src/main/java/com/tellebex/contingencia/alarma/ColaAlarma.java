/*
 * Sends one persistent, non-expiring string message to the alarm queue through a queue manager the
 * caller owns and leaves open. MQ and I/O errors are printed, not rethrown.
 */
package com.tellebex.contingencia.alarma;

import com.ibm.mq.MQC;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.tellebex.contingencia.ConstantesContingencias;

import java.io.IOException;

public class ColaAlarma 
{
	public void EnvioAlarma(MQQueueManager p_qMgr, String p_strMensaje,String p_strErrNo, String p_strErrDesc, String p_strServicio)
	{
		
		MQQueue qCola = null ;
		int openOptions = 0 ;
		
		try 
		{
			MQMessage mMessage = new MQMessage();
			mMessage.clearMessage();
			mMessage.format           = MQC.MQFMT_STRING ;
			// The SET_IDENTITY_CONTEXT open option is required for the matching put option, which
			// lets applicationOriginData carry the service name.
			openOptions = MQC.MQOO_OUTPUT | MQC.MQOO_SET_IDENTITY_CONTEXT | MQC.MQOO_FAIL_IF_QUIESCING ;
			MQPutMessageOptions pmo = new MQPutMessageOptions();

			pmo.options               = MQC.MQPMO_SET_IDENTITY_CONTEXT;
			mMessage.persistence      = MQC.MQPER_PERSISTENT;
			mMessage.expiry           = MQC.MQEI_UNLIMITED ;
			mMessage.applicationOriginData = p_strServicio ;
			// MQMI_NONE makes the queue manager generate a unique message id.
			mMessage.messageId        = MQC.MQMI_NONE;

			mMessage.writeString(p_strMensaje);
			
			// A failure here leaves qCola null, so finally has nothing to close.
			qCola = p_qMgr.accessQueue(ConstantesContingencias.STR_COLA_ALARMA, openOptions, null, null, null);
			qCola.put(mMessage);
			// Cleared once closed, so the finally block does not close it a second time.
			qCola.close();
			qCola = null;
			
		} 
		catch (MQException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			// La cola puede no haberse abierto si accessQueue fallo
			if (qCola != null)
			{
				try {
					qCola.close();
				} catch (MQException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
