/*
 * Builds and looks up the 32-bit event codes of a message protocol, where each code packs a source
 * node type, a destination node type, a transfer direction and a send mode into 4-bit fields above
 * a 16-bit sequence. PE_ENUM names every request event, and each constant computes its own code
 * through PROTOCOL_REQ. Group base entries reset the shared static counter index, and the entries
 * after them pre-increment it, so codes depend on the constants being evaluated in declaration
 * order. initEventMap runs that pass once and fills the name-to-code Hashtable, which the
 * synchronized lookups build lazily and query in both directions. The other static helpers use the
 * same field widths to pack acknowledgement codes, turn a request into its acknowledgement and
 * back, and build generic events, error codes and 64-bit identifiers.
 */
package com.renrobex.HomeGuard.prototype;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Abstract and used only through its static members and nested enums; the table and the counter
 * below are class-wide state shared by every caller in the process.
 */
@SuppressWarnings("unused")
public abstract class EventUtil {

    private static final String TAG = "newprotocol";

    // 记录event对应的code
    private static Hashtable<String, Integer> eventMap = new Hashtable<String, Integer>();

    // sequence number of an event inside its group; each group's base entry resets it
    private static int index = 0;

    /**
     * Width in bits of each code field; its multiples give the shifts used throughout: 4*7 = 28
     * for the source, 4*6 = 24 for the destination, 4*5 = 20 for the direction, 4*4 = 16 for the
     * send mode, and 4*15 = 60 for the node type in Get_Uuid.
     */
    private static final int NET_TYPE_LEN = 4;
    
    /**
     * A constant whose name ends in _TH_REQ, _RE_REQ or _BUTT is a base entry: it sets index to 0
     * and returns the bare route code. Every other constant returns the route code of the base
     * above it ORed with ++index. A code is only the intended one when initEventMap evaluates the
     * constants in this order, so inserting an entry mid-group renumbers every later entry of that
     * group. Adding it just before the group's _BUTT entry keeps the existing numbers.
     */
    public enum PE_ENUM {
	/**
	 * First constant and a base entry: OP to OP in through mode gives 0<<28 | 0<<24 | 0<<16 = 0.
	 * Because it resets index, a repeated initEventMap pass starts from the same state and
	 * reproduces the same codes.
	 */
	E_PE_OP2OP_TH_REQ {
	    public int abPROTOCOL_REQ() {
		// The reset does not change this constant's own code; it makes the next non-base constant
		// in declaration order receive sequence 1.
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * OP with destination E_NET_TYPE_BUTT in through mode gives 6<<24 = 0x06000000.
	 * E_PE_OP2CO_TH_REQ_BUTT, E_PE_OP2CE_TH_REQ_BUTT, E_PE_OP2AG_TH_REQ_BUTT,
	 * E_PE_OP2CC_TH_REQ_BUTT and E_PE_OP2CS_TH_REQ_BUTT build the same value, so a reverse lookup
	 * of 0x06000000 can answer with any of these six names.
	 */
	E_PE_OP2OP_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	// OP2OP prescription
	
	E_PE_OP2OP_RE_REQ {
	    // Relay mode sets bit 16, so this OP to OP relay base is 0x00010000 (65536).
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_RELAY);
	    }
	},
	/**
	 * Same value 0x06010000 as E_PE_OP2CO_RE_REQ_BUTT, because both pass OP, BUTT and relay.
	 */
	E_PE_OP2OP_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	// OP2CO prescription
	
	E_PE_OP2CO_TH_REQ {
	    // Base of the OP to CONNECTOR through group: 1<<24 = 0x01000000 (16777216). The 34
	    // constants after it take sequences 1 through 34 during initEventMap.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * First entry after its base, so during initEventMap ++index yields 1 and the code is
	 * 0x01000001 (16777217).
	 */
	E_PE_OP2CO_TH_REQ_CREATE_GOS {
	    public int abPROTOCOL_REQ() {
	 	// The pre-increment is evaluated before the OR. The (short) cast leaves the counter
	 	// unchanged while it stays below 32768; above that it would become negative and
	 	// sign-extend over the upper fields when promoted back to int.
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Sequence 2, giving 0x01000002. A direct call outside initEventMap returns whatever the
	 * shared counter holds plus one and changes it, so a stable code comes from getEventCodeByName
	 * rather than from calling this method.
	 */
	E_PE_OP2CO_TH_REQ_DEL_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_MIG_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_SHUT_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_UPG_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Sixth entry after E_PE_OP2CO_TH_REQ, so its code is 0x01000006.
	 */
	E_PE_OP2CO_TH_REQ_FORCEQUIT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_TXTINFO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_CREATE_SWITCH {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_DELETE_SWITCH {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_GOS_IN_SWITCH {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_GOS_OUT_SWITCH {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_STATELESS_VERSION {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_NOTIFY_AGENT_NEWCLIENT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_NOTIFY_AGENT_NEWISO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_NOTIFY_AGENT_NEWLCLIO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Sixteenth entry of the OP to CONNECTOR through group: 0x01000000 | 16 = 0x01000010.
	 */
	E_PE_OP2CO_TH_REQ_GET_AGENT_SERVER_IO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_NOTIFY_AGENTEW_CPU {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_GET_PHYSERVER_WEIGHT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_NOTIFY_CONNECTOR_NEWISO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_CONTROL_IP {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_SEND_EMAIL_INFO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_EXTRA_DATADISC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_UP_DATADISC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_DE_DATADISC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Twenty-fifth entry, so the code is 0x01000019.
	 */
	E_PE_OP2CO_TH_REQ_CONTROL_USB {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_CFG_EMAIL {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_INSULATE_SERVER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_CHECK_CONNECTOR {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_TEMPLATE_USEABLE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_TEMPLATE_SEND {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_SEND_PWD_NOSENDALLUSER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Sequence 32, giving 0x01000020. This differs from E_PE_CO2CC_RE_REQ_BREAK_USB (0x14010009)
	 * because the route fields and the position in the group differ, not the name.
	 */
	E_PE_OP2CO_TH_REQ_BREAK_USB {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_OP2CO_TH_REQ_REGISTER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Last entry of its group, sequence 34, giving 0x01000022. The _BUTT reset that follows ends
	 * the numbering.
	 */
	E_PE_OP2CO_TH_REQ_NOTIFYUPDTACTIC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Yields 0x06000000, shared with the other OP through _BUTT entries.
	 */
	E_PE_OP2CO_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * Base of the OP to CONNECTOR relay group: 1<<24 | 1<<16 = 0x01010000. No numbered entries
	 * follow it.
	 */
	E_PE_OP2CO_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY);
	    }
	},
	E_PE_OP2CO_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	// OP2CE prescription
	
	E_PE_OP2CE_TH_REQ {
	    // OP to CENTER through base: 2<<24 = 0x02000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_OP2CE_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	// OP2AG prescription
	
	E_PE_OP2AG_TH_REQ {
	    // OP to AGENT through base: 3<<24 = 0x03000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_OP2AG_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	// OP2CC prescription
	
	E_PE_OP2CC_TH_REQ {
	    // OP to CAPC through base: 4<<24 = 0x04000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_OP2CC_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// OP2CS prescription

	E_PE_OP2CS_TH_REQ {
	    // OP to CAPS through base: 5<<24 = 0x05000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_OP2CS_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_OP, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// CO2OP prescription
	
	E_PE_CO2OP_TH_REQ {
	    // CONNECTOR has value 1 in the source nibble, so this base is 1<<28 = 0x10000000
	    // (268435456).
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * Gives 0x16000000, the same value built by the other five CONNECTOR through _BUTT entries.
	 */
	E_PE_CO2OP_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * CONNECTOR to OP relay base: 0x10000000 | 0x10000 = 0x10010000.
	 */
	E_PE_CO2OP_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_RELAY);
	    }
	},
	E_PE_CO2OP_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	// CO2CO prescription
	
	E_PE_CO2CO_TH_REQ {
	    // CONNECTOR to CONNECTOR through base: 0x11000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * Only numbered entry of its group: 0x11000001.
	 */
	E_PE_CO2CO_TH_REQ_ALIVECONNECTOR {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CO2CO_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * CONNECTOR to CONNECTOR relay base: 0x11010000.
	 */
	E_PE_CO2CO_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY);
	    }
	},
	E_PE_CO2CO_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CO2CE prescription
	
	E_PE_CO2CE_TH_REQ {
	    // CONNECTOR to CENTER through base: 0x12000000. Four entries follow.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * Sequence 1 after E_PE_CO2CE_TH_REQ, giving 0x12000001.
	 */
	E_PE_CO2CE_TH_REQ_MEMBER_CHANGE_GROUP {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CO2CE_TH_REQ_REMOVEGROUP {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CO2CE_TH_REQ_ALIVECENTER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Fourth and last entry of the group: 0x12000004.
	 */
	E_PE_CO2CE_TH_REQ_SERVER_APART_DEAL {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CO2CE_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * CONNECTOR to CENTER relay base: 0x12010000.
	 */
	E_PE_CO2CE_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_RELAY);
	    }
	},
	E_PE_CO2CE_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	// CO2AG prescription
	
	E_PE_CO2AG_TH_REQ {
	    // CONNECTOR to AGENT through base: 0x13000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_CO2AG_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * 1<<28 | 3<<24 | 1<<16 = 0x13010000 (318832640). This is the largest group: 37 entries follow
	 * with sequences 1 to 37.
	 */
	E_PE_CO2AG_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	/**
	 * Sequence 1, giving 0x13010001.
	 */
	E_PE_CO2AG_RE_REQ_SLEEP_SERVER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_WAKEUP_SERVER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_UPGRADE_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_CREATE_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_DEL_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_SHUTDOWN_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_NOTIFY_UPT_AGENT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_COPY_UPT_AGENT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_ISO_TO_AGENT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_RECORD_SINGLE_IO_TO_AGENT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	/**
	 * Eleventh entry after the relay base: 0x1301000B.
	 */
	E_PE_CO2AG_RE_REQ_NOTIFY_SERVER_READY_TO_MIGRATION {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_PHYSICSMIGRATION {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_CREATE_VDE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_DELETE_VDE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_JOIN_VDE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_GOS_EXIT_VDE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_DISTRIBUTE_GOS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_GET_GOS_CPU_INF {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_GET_SERVER_IO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_STORAGE_IO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_MODIFY_GOS_MEM {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	/**
	 * Sequence 22, giving 0x13010016. The blank lines around it do not affect numbering; only
	 * declaration order counts.
	 */
	E_PE_CO2AG_RE_REQ_NOTIFY_SOURCE_OR_PURPOSE_SERVER_SUCC_OR_FAIL {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_CO2AG_RE_REQ_NOTIFY_SERVER_CANCEL_MIGRATION {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_CO2AG_RE_REQ_BROADCAST_PUBKEY_BY_AGENT_IP {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_CO2AG_RE_REQ_AGENT_PUBKEY_BROADCAST_SUCC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_CO2AG_RE_REQ_CENTER_NEED_UPDATA_LICENSE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_CO2AG_RE_REQ_AGENT_NEED_UPDATA_LICENSE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	/**
	 * Sequence 28, giving 0x1301001C.
	 */
	E_PE_CO2AG_RE_REQ_ALIVEAGENT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_CO2AG_RE_REQ_CREATE_EXTRA_DATADISC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_SET_EXTRA_DATADISC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_DELETE_EXTRA_DATADISC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_NOTIFY_AG_RECV_FILE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_CO2AG_SEND_FILE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_CO2AG_CHECKFILE_MD5 {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_NOTIFY_TEMPLATE_USEABLE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2AG_RE_REQ_UPD_GOS_VER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	/**
	 * Last of the 37 entries: 0x13010025.
	 */
	E_PE_CO2AG_RE_REQ_UPD_VMMAX {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	/**
	 * Gives 0x16010000, shared by all six CONNECTOR relay _BUTT entries.
	 */
	E_PE_CO2AG_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	// CO2CC prescription
	
	E_PE_CO2CC_TH_REQ {
	    // CONNECTOR to CAPC through base: 0x14000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_CO2CC_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * CONNECTOR to CAPC relay base: 0x14010000. Nine entries follow.
	 */
	E_PE_CO2CC_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY);
	    }
	},
	/**
	 * Sequence 1, giving 0x14010001.
	 */
	E_PE_CO2CC_RE_REQ_TEXTINFO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CC_RE_REQ_NOTIFY_UPT_CAPC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CC_RE_REQ_FORCEQUIT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CC_RE_REQ_ALIVECAPC {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CC_RE_REQ_GOS_STATUS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CC_RE_REQ_LOGIN_CONFLICT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CC_RE_REQ_FORCE_LOGIN_CANCEL {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CC_RE_REQ_SET_USB_CONTROL {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	/**
	 * Ninth entry, giving 0x14010009.
	 */
	E_PE_CO2CC_RE_REQ_BREAK_USB {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CC_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CO2CS prescription

	E_PE_CO2CS_TH_REQ {
	    // CONNECTOR to CAPS through base: 0x15000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_CO2CS_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_CO2CS_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_RELAY);
	    }
	},
	/**
	 * Numbered from the reset in E_PE_CO2CS_RE_REQ just above it, so the code is 0x15010001.
	 */
	E_PE_CO2CS_RE_REQ_ARE_YOU_ALIVE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR,
			NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CO2CS_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	// CE2OP prescription
	E_PE_CE2OP_TH_REQ {
	    // CENTER has value 2, so this base is 2<<28 = 0x20000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_CE2OP_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * CENTER to OP relay base: 0x20010000.
	 */
	E_PE_CE2OP_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_RELAY);
	    }
	},
	E_PE_CE2OP_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CE2CO prescription
	
	E_PE_CE2CO_TH_REQ {
	    // CENTER to CONNECTOR through base: 0x21000000. Seventeen entries follow.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * Sequence 1, giving 0x21000001.
	 */
	E_PE_CE2CO_TH_REQ_REGISTER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_HEARTBEAT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_HEARTBEAT_DEL_CLIENT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Fourth entry, giving 0x21000004.
	 */
	E_PE_CE2CO_TH_REQ_PING {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_UPDATE_GWEIGHTED {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_ADD_MEMB_INFO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_REM_MEMB_INFO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_CHANGE_LEADER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_GOS_RUN_INFO {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_NOTIFY_JOIN_FAIL {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Eleventh entry, giving 0x2100000B.
	 */
	E_PE_CE2CO_TH_REQ_NEW_LEADER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CO_TH_REQ_LOGIN_MAP {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CO_TH_REQ_LOGIN_MAP_UPD {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CO_TH_REQ_AGENT_UPDATE_WEIGHTED{
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CE2CO_TH_REQ_ELECT_ABNORMAL {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CO_TH_REQ_NEED_LICENSE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	/**
	 * Seventeenth and last entry, giving 0x21000011.
	 */
	E_PE_CE2CO_TH_REQ_LICENSE_CHECK_EACHOTHER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CO_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * CENTER to CONNECTOR relay base: 0x21010000.
	 */
	E_PE_CE2CO_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY);
	    }
	},
	E_PE_CE2CO_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	// CE2CE prescription
	
	E_PE_CE2CE_TH_REQ {
	    // CENTER to CENTER through base: 0x22000000. Thirteen entries follow.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_UPDATE_LIST {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_ADD_MEMB {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_REM_MEMB {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_UPD_AGENT_WEIGHTED {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_2LEDER_HEARTBEAT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_HEARTBEAT_DEL_CLIENT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	/**
	 * Seventh entry, giving 0x22000007.
	 */
	E_PE_CE2CE_TH_REQ_ELECT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_SET_LEADER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_SYNCHRONISM {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_REPORT_ID {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CE2CE_TH_REQ_WEIGHTED {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	/**
	 * Twelfth entry, giving 0x2200000C.
	 */
	E_PE_CE2CE_TH_REQ_ISOLATED {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	/**
	 * Thirteenth entry, giving 0x2200000D.
	 */
	E_PE_CE2CE_TH_REQ_JOIN_GRP {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	/**
	 * Gives 0x26000000, as do the other CENTER through _BUTT entries.
	 */
	E_PE_CE2CE_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	// CE2AG prescription

	E_PE_CE2AG_TH_REQ {
	    // CENTER to AGENT through base: 0x23000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_CE2AG_TH_REQ_MEMB_CHANGE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CE2AG_TH_REQ_GOS_IS_START {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	/**
	 * Third entry, giving 0x23000003. This is distinct from E_PE_CE2CE_TH_REQ_ISOLATED because the
	 * destination nibble and the position differ.
	 */
	E_PE_CE2AG_TH_REQ_ISOLATED {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CE2AG_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// CE2CC prescription

	E_PE_CE2CC_TH_REQ {
	    // CENTER to CAPC through base: 0x24000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_THROUGH);
	    }
	},

	/**
	 * Sequence 1, giving 0x24000001.
	 */
	E_PE_CE2CC_TH_REQ_MEMB_CHANGE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
			NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CE2CC_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// CE2CS prescription

	E_PE_CE2CS_TH_REQ {
	    // CENTER to CAPS through base: 0x25000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_THROUGH);
	    }
	},

	/**
	 * Sequence 1 again, giving 0x25000001. It differs from the CAPC variant only in the
	 * destination nibble.
	 */
	E_PE_CE2CS_TH_REQ_MEMB_CHANGE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER,
			NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CE2CS_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CENTER, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// AG2OP prescription
	
	E_PE_AG2OP_TH_REQ {
	    // AGENT has value 3, so this base is 3<<28 = 0x30000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_AG2OP_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * AGENT to OP relay base: 0x30010000.
	 */
	E_PE_AG2OP_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_RELAY);
	    }
	},

	E_PE_AG2OP_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// AG2CO prescription
	
	E_PE_AG2CO_TH_REQ {
	    // AGENT to CONNECTOR through base: 0x31000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH);
	    }
	},

	/**
	 * Sequence 1, giving 0x31000001. E_PE_CE2CO_TH_REQ_REGISTER is 0x21000001; only the source
	 * nibble differs.
	 */
	E_PE_AG2CO_TH_REQ_REGISTER {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	/**
	 * Sequence 2, giving 0x31000002.
	 */
	E_PE_AG2CO_TH_REQ_GET_CENTER_IP {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_AG2CO_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	/**
	 * AGENT to CONNECTOR relay base: 0x31010000. Eighteen entries follow.
	 */
	E_PE_AG2CO_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY);
	    }
	},

	/**
	 * Sequence 1, giving 0x31010001.
	 */
	E_PE_AG2CO_RE_REQ_REPORT_RUNNING_GOS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2CO_RE_REQ_REPORT_GOS_SHUTDOWN {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2CO_RE_REQ_REPORT_WEIGHT {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2CO_RE_REQ_REPORT_LOCAL_CAPACITY {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2CO_RE_REQ_REPORT_STORAGE_CAPACITY {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2CO_RE_REQ_REPORT_SWITCH_ID {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2CO_RE_REQ_REPORT_PUBLIC_KEY {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2CO_RE_REQ_REPORT_LOCAL_MOUNT_INFO {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	/**
	 * Ninth entry, giving 0x31010009.
	 */
	E_PE_AG2CO_RE_REQ_REPORT_NET_PING {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_AG2CO_RE_REQ_REQUEST_CLIENT_FILE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_AG2CO_RE_REQ_REQUEST_ISO_FILE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_AG2CO_RE_REQ_REQUEST_PUBLIC_KEY {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_AG2CO_RE_REQ_REQUEST_LICENSE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_AG2CO_RE_REQ_CHECK_ISO_OR_CLIENT_FILE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_AG2CO_RE_REQ_THERE_FILE_TO_SEND {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_AG2CO_RE_REQ_SEND_FILE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	E_PE_AG2CO_RE_REQ_CHECK_FILE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	
	/**
	 * Eighteenth and last entry, giving 0x31010012.
	 */
	E_PE_AG2CO_RE_REQ_MIGRATE_ERROR {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	/**
	 * Gives 0x36010000, shared with the other AGENT relay _BUTT entries.
	 */
	E_PE_AG2CO_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// AG2CE prescription

	E_PE_AG2CE_TH_REQ {
	    // AGENT to CENTER through base: 0x32000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_AG2CE_TH_REQ_REGISTER {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_AG2CE_TH_REQ_UPDATE_MS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_AG2CE_TH_REQ_REGISTER_AGAIN {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	/**
	 * Fourth entry, giving 0x32000004.
	 */
	E_PE_AG2CE_TH_REQ_HEARTBEAT {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_AG2CE_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},


	/**
	 * AGENT to CENTER relay base: 0x32010000.
	 */
	E_PE_AG2CE_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_RELAY);
	    }
	},
	E_PE_AG2CE_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// AG2AG prescription

	E_PE_AG2AG_TH_REQ {
	    // AGENT to AGENT through base: 0x33000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_AG2AG_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * AGENT to AGENT relay base: 0x33010000.
	 */
	E_PE_AG2AG_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY);
	    }
	},

	E_PE_AG2AG_RE_REQ_GOS_MIGRATE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	/**
	 * Sequence 2, giving 0x33010002. E_PE_CS2CO_RE_REQ_MIGRATE_RESULT is 0x51010002.
	 */
	E_PE_AG2AG_RE_REQ_MIGRATE_RESULT {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2AG_RE_REQ_MIGRATING_GOS_SHUTDOWN {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2AG_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// AG2CC prescription

	E_PE_AG2CC_RE_REQ {
	    // Here the relay base comes before the through base. That is harmless because each base
	    // fixes its own code: 0x34010000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY);
	    }
	},

	/**
	 * Sequence 1 after the relay base, giving 0x34010001.
	 */
	E_PE_AG2CC_RE_REQ_QEMU_ERROR {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT,
			NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_AG2CC_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	/**
	 * AGENT to CAPC through base: 0x34000000. No entries follow it before its _BUTT entry.
	 */
	E_PE_AG2CC_TH_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_AG2CC_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// AG2CS prescription

	E_PE_AG2CS_TH_REQ {
	    // AGENT to CAPS through base: 0x35000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_AG2CS_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_AGENT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// CC2OP prescription
	
	E_PE_CC2OP_TH_REQ {
	    // CAPC has value 4, so this base is 4<<28 = 0x40000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_CC2OP_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * CAPC to OP relay base: 0x40010000.
	 */
	E_PE_CC2OP_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_RELAY);
	    }
	},

	E_PE_CC2OP_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CC2CO prescription

	E_PE_CC2CO_TH_REQ {
	    // CAPC to CONNECTOR through base: 0x41000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * Sequence 1, giving 0x41000001.
	 */
	E_PE_CC2CO_TH_REQ_REGIST_CONNECTOR {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CC2CO_TH_REQ_GET_CENTERS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CC2CO_TH_REQ_LOCK_ACCOUNT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CC2CO_TH_REQ_CANCEL_FORCE_LOGIN {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CC2CO_TH_REQ_CANCEL_LOGIN_LOCK {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	E_PE_CC2CO_TH_REQ_FORCE_LOGIN {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	/**
	 * Seventh and last entry, giving 0x41000007.
	 */
	E_PE_CC2CO_TH_REQ_REGIST_LICENSE {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CC2CO_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	/**
	 * CAPC to CONNECTOR relay base: 0x41010000. Thirteen entries follow.
	 */
	E_PE_CC2CO_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	E_PE_CC2CO_RE_REQ_GET_AGENTS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_GET_GOS_LIST {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	/**
	 * Third entry, giving 0x41010003 (1090584579). MAKE_EVENT produces the same value from the
	 * same fields.
	 */
	E_PE_CC2CO_RE_REQ_GET_GOS_INFO {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_GET_PRPORT_LOCAL_VER {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_GET_USB_CONTROLER {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_DISCONN_CAPS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_CHANGE_PASSWD {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_FILE_CHECK_CODE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_SET_DEFAULT_OS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_NOTIFY_USB_ONLINE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_NOTIFY_USB_OFFLINE {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_UPDATE_CENTERS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	/**
	 * Thirteenth and last entry, giving 0x4101000D.
	 */
	E_PE_CC2CO_RE_REQ_CAPC_QUIT {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},
	E_PE_CC2CO_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	// CC2CE prescription
	
	E_PE_CC2CE_TH_REQ {
	    // CAPC to CENTER through base: 0x42000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_CC2CE_TH_REQ_REGIST_CENTERS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CC2CE_TH_REQ_UPDATE_REGIST_CENTERS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CC2CE_TH_REQ_CENTER_HEART {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	/**
	 * Fourth entry, giving 0x42000004.
	 */
	E_PE_CC2CE_TH_REQ_CAPC_PERCEIVE_CENTER {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CC2CE_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	E_PE_CC2CE_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_RELAY);
	    }
	},

	E_PE_CC2CE_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CC2AG prescription

	E_PE_CC2AG_TH_REQ {
	    // CAPC to AGENT through base: 0x43000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_CC2AG_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	/**
	 * CAPC to AGENT relay base: 0x43010000.
	 */
	E_PE_CC2AG_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY);
	    }
	},

	E_PE_CC2AG_RE_REQ_START_OS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_CC2AG_RE_REQ_GET_NEW_VER_INFO {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	/**
	 * Third entry, giving 0x43010003.
	 */
	E_PE_CC2AG_RE_REQ_GET_NEW_VER_DATA {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
			NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_CC2AG_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CC2CC prescription

	E_PE_CC2CC_TH_REQ {
	    // CAPC to CAPC through base: 0x44000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * Sequence 1, giving 0x44000001.
	 */
	E_PE_CC2CC_TH_REQ_GET_VALID_CONNECTOR_IPS {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC,
	 		NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CC2CC_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// CC2CS prescription

	E_PE_CC2CS_TH_REQ {
	    // CAPC to CAPS through base: 0x45000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_CC2CS_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPC, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// CS2OP prescription
	
	E_PE_CS2OP_TH_REQ {
	    // CAPS has value 5, so this base is 5<<28 = 0x50000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_CS2OP_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * CAPS to OP relay base: 0x50010000.
	 */
	E_PE_CS2OP_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_OP, SM_ENUM.E_SM_RELAY);
	    }
	},

	E_PE_CS2OP_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CS2CO prescription

	E_PE_CS2CO_TH_REQ {
	    // CAPS to CONNECTOR through base: 0x51000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	E_PE_CS2CO_TH_REQ_REGISTER {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	/**
	 * Second entry, giving 0x51000002.
	 */
	E_PE_CS2CO_TH_REQ_HEARTBEAT {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS,
	 		NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},

	E_PE_CS2CO_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * CAPS to CONNECTOR relay base: 0x51010000.
	 */
	E_PE_CS2CO_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY);
	    }
	},
	
	E_PE_CS2CO_RE_REQ_MEMORY_STATUS {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	/**
	 * Second entry, giving 0x51010002.
	 */
	E_PE_CS2CO_RE_REQ_MIGRATE_RESULT {
	    public int abPROTOCOL_REQ() {
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS,
			NET_TYPE_ENUM.E_NET_TYPE_CONNECTOR, SM_ENUM.E_SM_RELAY) | (short)(++index);
	    }
	},

	E_PE_CS2CO_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CS2CE prescription

	E_PE_CS2CE_TH_REQ {
	    // CAPS to CENTER through base: 0x52000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH);
	    }
	},
	
	/**
	 * Sequence 1, giving 0x52000001.
	 */
	E_PE_CS2CE_TH_REQ_LOGIN {
	    public int abPROTOCOL_REQ() {
	 	return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS,
	 		NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_THROUGH) | (short)(++index);
	    }
	},
	
	E_PE_CS2CE_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},
	E_PE_CS2CE_RE_REQ {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_CENTER, SM_ENUM.E_SM_RELAY);
	    }
	},

	E_PE_CS2CE_RE_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	},

	// CS2AG prescription

	E_PE_CS2AG_TH_REQ {
	    // CAPS to AGENT through base: 0x53000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_AGENT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_CS2AG_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// CS2CC prescription

	E_PE_CS2CC_TH_REQ {
	    // CAPS to CAPC through base: 0x54000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_CAPC, SM_ENUM.E_SM_THROUGH);
	    }
	},

	E_PE_CS2CC_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	// CS2CS prescription

	E_PE_CS2CS_TH_REQ {
	    // CAPS to CAPS through base: 0x55000000.
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_CAPS, SM_ENUM.E_SM_THROUGH);
	    }
	},

	/**
	 * Gives 0x56000000, the value shared by all six CAPS through _BUTT entries.
	 */
	E_PE_CS2CS_TH_REQ_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_CAPS, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_THROUGH);
	    }
	},

	/**
	 * Last constant: 6<<28 | 6<<24 | 1<<16 = 0x66010000. No other constant builds this value.
	 */
	E_PE_BUTT {
	    public int abPROTOCOL_REQ() {
		index = 0;
		return PROTOCOL_REQ(NET_TYPE_ENUM.E_NET_TYPE_BUTT, NET_TYPE_ENUM.E_NET_TYPE_BUTT, SM_ENUM.E_SM_RELAY);
	    }
	};
	
	/**
	 * For non-base constants each call also advances the shared index, so one call changes the
	 * result of later calls.
	 */
	public abstract int abPROTOCOL_REQ();
	
	/**
	 * Runs once per constant while the enum initializes, so index is 0 before any abPROTOCOL_REQ
	 * call. The field it writes belongs to the enclosing class, not to the enum.
	 */
	private PE_ENUM() {
	    index = 0;
	}
    }

    /**
     * Transfer direction for bits 20-23 of a code. PROTOCOL_REQ writes E_TD_REQ (0), while
     * PROTOCOL_ACK and GET_ACK_EVENT write E_TD_ACK (1).
     */
    public enum TD_ENUM {
	E_TD_REQ(0), E_TD_ACK(1), E_TD_BUTT(2);

	private int val;

	private TD_ENUM(int val) {
	    this.val = val;
	}

	public int getVal() {
	    return val;
	}
    }

    /**
     * Send mode for bits 16-19. The relay value 1 is all that separates a _RE_REQ code from its
     * _TH_REQ counterpart, for example 0x13010000 versus 0x13000000.
     */
    public enum SM_ENUM {
	E_SM_THROUGH(0), E_SM_RELAY(1), E_SM_BUTT(2);

	private int val;

	private SM_ENUM(int val) {
	    this.val = val;
	}

	public int getVal() {
	    return val;
	}
    }

    /**
     * Node type values 0 to 6 fill the source and destination nibbles. Every value is below 8, so
     * the top bit of a code stays clear and enum codes are non-negative.
     */
    public enum NET_TYPE_ENUM {
	E_NET_TYPE_OP(0), E_NET_TYPE_CONNECTOR(1), E_NET_TYPE_CENTER(2), E_NET_TYPE_AGENT(3), E_NET_TYPE_CAPC(4), E_NET_TYPE_CAPS(
		5), E_NET_TYPE_BUTT(6);

	private int val;

	private NET_TYPE_ENUM(int val) {
	    this.val = val;
	}

	public int getVal() {
	    return val;
	}
    }

    // event code layout: src(4 bits) | dst(4 bits) | direction(4 bits) | send mode(4 bits) | sequence(16 bits)
    public static synchronized int PROTOCOL_REQ(NET_TYPE_ENUM eSrc, NET_TYPE_ENUM eDst, SM_ENUM eSM) {

	// Example: CONNECTOR to AGENT in relay mode gives 1<<28 | 3<<24 | 0<<20 | 1<<16 = 0x13010000.
	// The sequence bits stay zero here; the enum constants OR their counter in afterwards.
	int ret = (eSrc.getVal() << (NET_TYPE_LEN * 7)) 
		| (eDst.getVal() << (NET_TYPE_LEN * 6)) 
		| (TD_ENUM.E_TD_REQ.getVal() << (NET_TYPE_LEN * 5)) 
		| (eSM.getVal() << (NET_TYPE_LEN * 4));

	return ret;

    }

    /**
     * Uses the same packing with E_TD_ACK in the direction field, but source and destination come
     * in as plain ints and are not masked, so a value above 15 spills into the neighbouring field.
     * Example: PROTOCOL_ACK(1, 0, E_SM_THROUGH) = 0x10000000 | 0x00100000 = 0x10100000.
     */
    public static synchronized int PROTOCOL_ACK(int eSrc, int eDst, SM_ENUM eSM) {

	int ret = (eSrc << (NET_TYPE_LEN * 7)) 
		| (eDst << (NET_TYPE_LEN * 6)) 
		| (TD_ENUM.E_TD_ACK.getVal() << (NET_TYPE_LEN * 5))
		| (eSM.getVal() << (NET_TYPE_LEN * 4));

	return ret;

    }

    /**
     * Turns a request code into its acknowledgement. The source and destination nibbles swap, bits
     * 0-23 are kept and E_TD_ACK is ORed into the direction field. Example: 0x13010005 (CONNECTOR
     * to AGENT, relay, sequence 5) becomes 0x31110005.
     */
    public static synchronized int GET_ACK_EVENT(int eReq) {

	// eReq >> 28 isolates the source and << 24 moves it into the destination slot. eReq >> 24
	// yields source and destination together, and << 28 drops all but the destination nibble,
	// which lands in the source slot. Because the direction is ORed rather than replaced, the
	// result reads exactly 1 only when the input's direction field was 0.
	int ret = ((eReq >> (NET_TYPE_LEN * 7)) << (NET_TYPE_LEN * 6))
		| ((eReq >> (NET_TYPE_LEN * 6)) << (NET_TYPE_LEN * 7))
		| ((0xFFFFFF & eReq) | (TD_ENUM.E_TD_ACK.getVal() << (NET_TYPE_LEN * 5)));

	return ret;

    }

    /**
     * Undoes GET_ACK_EVENT. It swaps the two nibbles back and keeps only bits 0-19, so the
     * direction field ends up as E_TD_REQ. Example: 0x31110005 returns 0x13010005, the request it
     * came from.
     */
    public static synchronized int GET_REQ_EVENT(int eAck) {

	// The mask here is one hex digit narrower than in GET_ACK_EVENT. Dropping bits 20-23 is what
	// clears the direction.
	int ret = ((eAck >> (NET_TYPE_LEN * 7)) << (NET_TYPE_LEN * 6))
		| ((eAck >> (NET_TYPE_LEN * 6)) << (NET_TYPE_LEN * 7))
		| (0xFFFFF & eAck);

	return ret;

    }
	
	/**
	 * General form of the enum codes, with a caller-chosen direction. eventId is ORed in without a
	 * mask, so it must lie in 0 to 0xFFFF to leave the upper fields intact. Example:
	 * MAKE_EVENT(E_NET_TYPE_CAPC, E_NET_TYPE_CONNECTOR, E_TD_REQ, E_SM_RELAY, 3) = 0x41010003, the
	 * code initEventMap gives E_PE_CC2CO_RE_REQ_GET_GOS_INFO.
	 */
	public static synchronized int MAKE_EVENT(NET_TYPE_ENUM senType, NET_TYPE_ENUM recvType, TD_ENUM tranDrct,
			SM_ENUM sendMode, int eventId) {
		int ret = (senType.getVal() << (NET_TYPE_LEN * 7)) | (recvType.getVal() << (NET_TYPE_LEN * 6))
			| (tranDrct.getVal() << (NET_TYPE_LEN * 5)) | (sendMode.getVal() << (NET_TYPE_LEN * 4)) | eventId;
		return ret;
	}

	/**
	 * Direction and send mode get one bit each here, so only REQ/ACK and THROUGH/RELAY fit; a
	 * _BUTT value of 2 lands in the next field up. retCodeId is a signed byte, so only 0 to 127
	 * stays within its bits, and eventId must stay below 1024. Example: CONNECTOR self, CAPC
	 * sender, CONNECTOR receiver, ACK, relay, event 5 and code 2 give 0x141C0502.
	 */
	public static synchronized int MAKE_ERR_CODE(NET_TYPE_ENUM selfType, NET_TYPE_ENUM sendType,
			NET_TYPE_ENUM recvType, TD_ENUM tranDrct, SM_ENUM sendMode, int eventId, byte retCodeId) {
		// self, sender and receiver nibbles at bits 28, 24 and 20, direction at bit 19, send mode at
		// bit 18, event id in bits 8-17 and the return code in bits 0-7
		int ret = (selfType.getVal() << (NET_TYPE_LEN * 7)) | (sendType.getVal() << (NET_TYPE_LEN * 6)) 
				| (recvType.getVal() << (NET_TYPE_LEN * 5)) | (tranDrct.getVal() << 19) 
				| (sendMode.getVal() << 18) | (eventId << 8) | retCodeId;
		return ret;
	}

	/**
	 * Packs a 64-bit identifier: node type in bits 60-63, host id from bit 28 up, sequence in bits
	 * 0-27. The int shift << 4 then >> 4 keeps the sequence's low 28 bits and copies bit 27
	 * upward. Values 0 to 0x7FFFFFF pass unchanged; larger ones wrap, or turn negative and fill
	 * the high bits with ones once widened to long.
	 */
	public static synchronized long Get_Uuid(NET_TYPE_ENUM eNetType, int uuHostId, int uuSeqense) {
		// Example: Get_Uuid(E_NET_TYPE_AGENT, 2, 7) = 3L<<60 | 2L<<28 | 7 = 0x3000000020000007.
		// The host id is cast to long before shifting, so all 32 of its bits survive, but a
		// negative host id sign-extends over the type field.
		long ret = ((long) eNetType.getVal() << (NET_TYPE_LEN * 15)) 
				| ((long) uuHostId << (NET_TYPE_LEN * 7))
				| ((uuSeqense << 4) >> 4);
		return ret;
	}

    /**
     * Declaration order matters here because base entries reset index and the other constants
     * pre-increment it. The first constant is a base entry, so a second call reproduces the same
     * codes and only overwrites existing keys. The method takes no lock itself; the three lookups
     * below call it while holding the class lock.
     */
    public static void initEventMap() {

	for (PE_ENUM op : PE_ENUM.values()) {
	    // None of the constants overrides toString, so each key is the declared name, such as
	    // E_PE_CO2AG_RE_REQ_ALIVEAGENT. The int code is autoboxed into the table.
	    eventMap.put(op.toString(), op.abPROTOCOL_REQ());
	}
    }	

    /**
     * Looks up a code by name. Returns -1 for a null, empty or blank name and for unknown names.
     * -1 cannot clash with a real code, because every real code has a source nibble of at most 6
     * and is therefore positive. Matching is exact and case-sensitive; trim is used only for the
     * blank test, so a name with surrounding spaces is not found.
     */
    public static synchronized int getEventCodeByName(String eventName) {
    	int retCode = -1;
    	
        // The table can only be empty before the first fill, because no code in this class removes
        // entries.
        if (eventMap.size() == 0) {
            initEventMap();
        }
        // This check must come before the get below, because Hashtable.get throws
        // NullPointerException for a null key.
        if(eventName == null || "".equals(eventName.trim())){
        	return retCode;
        }
        // Every stored value comes from an int, so a present key never maps to null and the
        // unboxing on assignment cannot fail.
        if(eventMap.get(eventName) != null){
        	retCode = eventMap.get(eventName);
        }
    	
        return retCode;
    }
    
    /**
     * Builds a display string by scanning every entry until one matches, so the cost grows with
     * the number of constants. A hit gives "(NAME)[code]" with a decimal code; for example
     * 16777217 gives (E_PE_OP2CO_TH_REQ_CREATE_GOS)[16777217]. A miss gives "not exist : "
     * followed by the code.
     */
    public static synchronized String getEventCodeAndNameByCode(int eventCode) {
    	String retValue = "";
    	
        if (eventMap.size() == 0) {
            initEventMap();
        }
        Set<Map.Entry<String, Integer>> entrys = eventMap.entrySet();
        for (Iterator<Map.Entry<String, Integer>> iterator = entrys.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Integer> entry = iterator.next();
            // Comparing the Integer from getValue() with an int unboxes it, so this is a numeric
            // comparison, not an identity check. For a code shared by several _BUTT entries,
            // Hashtable iteration order decides which name is reported.
            if (entry.getValue() == eventCode) {
            	retValue = "(" + entry.getKey() + ")" + "[" + String.valueOf(entry.getValue()) + "]";
            	break;
            }
        }
        
        // retValue stays empty only when no entry matched, because a match always builds a
        // non-empty string.
        if("".equals(retValue)){
        	retValue = "not exist : " + eventCode;
        }

        return retValue;
    }
    
    /**
     * Runs the same scan but returns just the name, or null when no constant has this code, so
     * callers must handle null. Example: 0x1301001C returns E_PE_CO2AG_RE_REQ_ALIVEAGENT.
     */
    public static synchronized String getEventNameByCode(int eventCode) {
    	String retValue = null;
    	
        if (eventMap.size() == 0) {
            initEventMap();
        }
        Set<Map.Entry<String, Integer>> entrys = eventMap.entrySet();
        for (Iterator<Map.Entry<String, Integer>> iterator = entrys.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Integer> entry = iterator.next();
            // As above, the Integer is unboxed, and a code shared by several _BUTT entries returns
            // whichever of their names the iteration reaches first.
            if (entry.getValue() == eventCode) {
            	retValue = entry.getKey();
            	break;
            }
        }
        
        return retValue;
    }

    public static void main(String[] args) {	
	
    }

}
