package com.renrobex.HomeGuard.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class NetUtilsTest {

	@Test
	public void ipv4GoesToBigIntegerAndBack() {
		// ipv4 is held with its octets reversed, and BIntToStr reverses them back
		BigInteger ip = NetUtils.StrToBInt(" 192.168.1.200");
		assertEquals(BigInteger.valueOf(0xc801a8c0), ip);
		assertEquals("192.168.1.200", NetUtils.BIntToStr(ip));
		// a zero last octet, or 255 after an octet from 128 up, leaves BigInteger fewer than 4 bytes
		assertEquals("192.168.1.0", NetUtils.BIntToStr(NetUtils.StrToBInt("192.168.1.0")));
		assertEquals("10.0.200.255", NetUtils.BIntToStr(NetUtils.StrToBInt("10.0.200.255")));
	}

	@Test
	public void ipv6WithZeroRunsAndAnEmbeddedIpv4GoesToBigIntegerAndBack() {
		BigInteger ip = NetUtils.StrToBInt("2001:db8::1");
		assertEquals(new BigInteger("20010db8000000000000000000000001", 16), ip);
		assertEquals("2001:db8:0:0:0:0:0:1", NetUtils.bIntToIpv6(ip));
		assertEquals(BigInteger.ONE, NetUtils.StrToBInt("::1"));
		assertEquals("0:0:0:0:0:0:0:1", NetUtils.bIntToIpv6(BigInteger.ONE));
		assertEquals(BigInteger.ONE.shiftLeft(112), NetUtils.StrToBInt("1::"));
		assertEquals(new BigInteger("10000000000000000000000000002", 16), NetUtils.StrToBInt("1::2"));
		// the sign byte keeps an address with its top bit set positive
		assertEquals(new BigInteger("fe800000000000000000000000010002", 16), NetUtils.StrToBInt("fe80::1:2"));
		assertEquals("fe80:0:0:0:0:0:1:2", NetUtils.bIntToIpv6(NetUtils.StrToBInt("fe80::1:2")));
		byte[] bytes = NetUtils.ipv6ToBytes("64:ff9b::1.2.3.4");
		assertEquals(new BigInteger("0064ff9b000000000000000001020304", 16), new BigInteger(bytes));
		assertEquals("64:ff9b:0:0:0:0:102:304", NetUtils.bytesToIpv4(NetUtils.getPartBytes(bytes, 1, 16)));
	}
}
