/*
 * Starts the app on an Italian and a default device and checks the texts of the chart, the check
 * boxes and the starter's localizer.
 */
package com.solvinor.bioritmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {
	@Test
	@Config(qualifiers = "it")
	public void italianDeviceGetsItalianTexts() throws Exception {
		actchart a = Host.start().get();
		assertTrue(a._xchart1.title.startsWith("Bioritmi  -  "));
		assertEquals("Fisico", a._xchart1.lines.get(0).name);
		assertEquals("Giorni", a._xchart1.xAxisName);
		assertEquals("Livelli", a._xchart1.yAxisName);
		assertEquals("Fisico", a._cbxphy.getText());
		assertEquals("Mostra amico", a._cbxshowfriend.getText());
		// A text that has no translation comes back unchanged, neither empty nor failing.
		assertEquals("No such text", starter._loc._localize("No such text"));
	}

	@Test
	public void englishTextsStayAsWritten() throws Exception {
		actchart a = Host.start().get();
		assertTrue(a._xchart1.title.startsWith("Biorhythms  -  "));
		assertEquals("Physical", a._cbxphy.getText());
		assertEquals("Show friend", a._cbxshowfriend.getText());
	}
}
