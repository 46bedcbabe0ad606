package com.renrobex.HomeGuard.contants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlConstantsTest {

	// ".example" never resolves, so the lookup fails at once and gives ""
	@Test(timeout = 10000)
	public void anUnresolvableHostGivesAnEmptyAddress() {
		assertEquals("", new UrlConstants().GetInetAddress());
	}
}
