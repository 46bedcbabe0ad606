/*
 * Tests EventUtil's event codes. Each code packs the sender type into bits 28–31, the receiver
 * type into bits 24–27 and a relay flag into bit 16, with a sequence number in the low bits. The
 * type order comes from the string "OPCOCEAGCCCS", taken two letters at a time. The tests check
 * name-to-code lookups, answer codes built from request codes and back, error codes and uuids.
 */
package com.renrobex.HomeGuard.prototype;

import static com.renrobex.HomeGuard.prototype.EventUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EventUtilTest {

	@Test
	public void codesByNameAndNamesByCode() {
		// The first entry has code 0: OP is type 0, TH sets no relay bit, and its sequence is 0.
		assertEquals(0, getEventCodeByName("E_PE_OP2OP_TH_REQ"));
		// Traced: CO is at index 2 of the type string, giving 1 in bits 28–31; AG at index 6 gives
		// 3 in bits 24–27; RE sets bit 16, so the code is 0x13010000.
		assertEquals(0x13010000, getEventCodeByName("E_PE_CO2AG_RE_REQ"));
		assertEquals("E_PE_CO2AG_RE_REQ_SLEEP_SERVER", getEventNameByCode(0x13010001));
		// The combined form is the name in parentheses followed by the decimal code in brackets.
		assertEquals("(E_PE_CO2AG_RE_REQ)[318832640]", getEventCodeAndNameByCode(0x13010000));
		// Names are not trimmed, and null, blank or unknown names all give -1.
		for (String unknown : new String[] { null, "", "  ", "E_PE_NONE", " E_PE_OP2OP_TH_REQ" }) {
			assertEquals(-1, getEventCodeByName(unknown));
		}
		assertNull(getEventNameByCode(0x7000FFFF));
		assertEquals("not exist : 1879113727", getEventCodeAndNameByCode(0x7000FFFF));
	}

	// Each group's base entry has sequence 0 and the ++index entries after it count 1, 2, 3 ...;
	// a _BUTT entry goes to BUTT (6) and resets. Names read E_PE_<src>2<dst>_<TH|RE>_REQ[_...].
	@Test
	public void everyCodeFollowsItsNameAndItsGroupsSequence() {
		String types = "OPCOCEAGCCCS";
		int seq = 0;
		for (PE_ENUM e : PE_ENUM.values()) {
			String n = e.name();
			int code = getEventCodeByName(n);
			if (n.equals("E_PE_BUTT")) {
				assertEquals(0x66010000, code);
				continue;
			}
			// "E_PE_XX2YY_ZZ_REQ" is 17 characters, so rest is empty for a group's base entry and
			// holds the suffix otherwise.
			String rest = n.substring(17);
			boolean butt = rest.equals("_BUTT");
			// A base entry or a _BUTT entry restarts the sequence at 0; any other entry follows
			// the previous one with seq + 1.
			seq = rest.isEmpty() || butt ? 0 : seq + 1;
			// The sender is read at positions 5–6 and the receiver at 8–9, and a _BUTT entry puts
			// 6 in place of the receiver.
			int expected = types.indexOf(n.substring(5, 7)) / 2 << 28
					| (butt ? 6 : types.indexOf(n.substring(8, 10)) / 2) << 24
					| (n.startsWith("RE", 11) ? 1 << 16 : 0) | seq;
			assertEquals(n, Integer.toHexString(expected), Integer.toHexString(code));
			// the answer swaps sender and receiver and sets ACK; GET_REQ_EVENT undoes it
			int ack = GET_ACK_EVENT(code);
			// The answer's sender is the request's receiver (bits 24–27) and its receiver is the
			// request's sender (bits 28–31), with the same relay mode and sequence.
			assertEquals(n, PROTOCOL_ACK(code >> 24 & 15, code >>> 28, (code >> 16 & 15) == 1
					? SM_ENUM.E_SM_RELAY : SM_ENUM.E_SM_THROUGH) | seq, ack);
			assertEquals(n, code, GET_REQ_EVENT(ack));
			// and the same answer is made from its fields
			assertEquals(n, ack, MAKE_EVENT(NET_TYPE_ENUM.values()[code >> 24 & 15], NET_TYPE_ENUM.values()[code >>> 28],
					TD_ENUM.E_TD_ACK, SM_ENUM.values()[code >> 16 & 15], seq));
		}
		// After an explicit initEventMap, names still map to their codes, here a later entry of
		// the OP-to-CO group.
		initEventMap();
		assertEquals(0x01000022, getEventCodeByName("E_PE_OP2CO_TH_REQ_NOTIFYUPDTACTIC"));
	}

	@Test
	public void errorCodeGivesEachFieldItsOwnBits() {
		// Each argument must land in its own bits; the expected word shows the agent type (3) at
		// the top and 5 and 7 in the low bytes.
		assertEquals(0x313C0507, MAKE_ERR_CODE(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
				NET_TYPE_ENUM.E_NET_TYPE_AGENT, TD_ENUM.E_TD_ACK, SM_ENUM.E_SM_RELAY, 5, (byte) 7));
	}

	@Test
	public void uuidPacksTypeHostAndA28BitSequence() {
		// The agent type, 3 as in the type string, takes the top four bits, host 1 the next field
		// and sequence 5 the low bits.
		assertEquals(0x3000000010000005L, Get_Uuid(NET_TYPE_ENUM.E_NET_TYPE_AGENT, 1, 5));
	}
}
