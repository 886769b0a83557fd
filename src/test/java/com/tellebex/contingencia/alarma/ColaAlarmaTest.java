/*
 * No IBM MQ queue manager runs here: Mockito mocks of MQQueueManager and MQQueue stand in for
 * the server. MQMessage, MQPutMessageOptions and MQC are the real IBM MQ classes for Java.
 */
package com.tellebex.contingencia.alarma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;

import com.ibm.mq.MQC;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.ibm.mq.constants.CMQC;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

/**
 * Each test gets fresh mocks, since JUnit builds a new instance of the class for every test
 * method.
 */
class ColaAlarmaTest {

	MQQueueManager qMgr = mock(MQQueueManager.class);
	MQQueue cola = mock(MQQueue.class);

	@Test
	void poneLaAlarmaPersistenteEnAlarmQ() throws Exception {
		int opciones = MQC.MQOO_OUTPUT | MQC.MQOO_SET_IDENTITY_CONTEXT | MQC.MQOO_FAIL_IF_QUIESCING;
		// Stubbed only for ALARM.Q with exactly these open options; any other call gets the mock's
		// default null, no put reaches cola, and the test fails.
		when(qMgr.accessQueue("ALARM.Q", opciones, null, null, null)).thenReturn(cola);

		new ColaAlarma().EnvioAlarma(qMgr, "conector caido", "E01", "sin conexion", "ADIENE");

		ArgumentCaptor<MQMessage> puesto = ArgumentCaptor.forClass(MQMessage.class);
		verify(cola).put(puesto.capture());
		MQMessage mensaje = puesto.getValue();
		// Seeking to 0 lets the body be read from its start, wherever writing left the cursor.
		mensaje.seek(0);
		// Only the first argument becomes the body, and the code and text are not in it; the last
		// argument goes to applicationOriginData.
		assertEquals("conector caido", mensaje.readStringOfByteLength(mensaje.getMessageLength()));
		assertEquals(MQC.MQFMT_STRING, mensaje.format);
		assertEquals(MQC.MQPER_PERSISTENT, mensaje.persistence);
		assertEquals(MQC.MQEI_UNLIMITED, mensaje.expiry);
		assertEquals("ADIENE", mensaje.applicationOriginData);
	}

	@Test
	void unErrorDeMQSeImprimeYNoSePoneNada() throws Exception {
		// Every queue open fails with an unknown-object reason; EnvioAlarma must return without
		// throwing and never touch cola.
		when(qMgr.accessQueue(anyString(), anyInt(), any(), any(), any()))
				.thenThrow(new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_UNKNOWN_OBJECT_NAME, this));

		new ColaAlarma().EnvioAlarma(qMgr, "conector caido", "E01", "sin conexion", "ADIENE");

		verifyNoInteractions(cola);
	}
}
