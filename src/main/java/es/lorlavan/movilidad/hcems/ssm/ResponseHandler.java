package es.lorlavan.movilidad.hcems.ssm;

import es.lorlavan.movilidad.tlv.TlvEnvelope;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.AckMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ActivationMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.CodeMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.CounterMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.DeviceMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ErrorMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.NotifyMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.OtpMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PairMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PaymentMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SecureMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SignatureMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SignedMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.TransactionMessage;

import java.io.IOException;

/**
 * Turns the serialized reply of one SSM command into a message for the ResponseListener. done
 * first builds a message for the command with SsmMessenger.createMessage. It then parses the reply
 * as a CommandMessage and picks a branch by comparing the command with strings from decode. Each
 * branch copies positional fields into the matching message subtype, and most set version to 0
 * once their required fields are present. decode and several branches read and write the static
 * counter and lastHash, which every handler shares.
 */
final class ResponseHandler implements SSMCallback
{
	private DefaultSSM ssm;
	private String command;
	private ResponseListener callback;
    /**
     * Static state shared by all handlers. The parity of sums built from counter and lastHash
     * chooses between code paths in decode and done.
     */
    private static int counter = 1;
	/**
	 * Mixed into each character that decode builds. After the cast to char, only its low 16 bits
	 * affect the result.
	 */
	private static long xorKey = 5311564246853883854L;
	/**
	 * decode reads this table from index start for length characters.
	 */
	private static char[] encodedChars = {};
	private static int lastHash;
	
	/**
	 * Stores the command this handler answers for, the instance whose streams one branch closes,
	 * and the listener that receives the built message.
	 */
	ResponseHandler( String command, DefaultSSM ssm, ResponseListener callback )
	{
		this.command = command;
		this.ssm = ssm;
		this.callback = callback;
	}

	/**
	 * When result is null, the message from createMessage is passed to the listener without being
	 * filled in.
	 */
	@Override
	public final void done(String result) {
		BaseMessage baseMessage = SsmMessenger.createMessage(command);
		if (result != null) {
			// Reply fields are read by position with getName(index). The branches treat a null
			// from getName as an absent field.
			TlvEnvelope r = new CommandMessage(result);
			// Every comparison calls decode, which also changes counter and lastHash. The number
			// of comparisons made before a match therefore changes the static state.
			if (command.equals(decode('\u3fe9', 0, 8).intern())) {
				String message = r.getName(0);
				String signature = r.getName(1);
				baseMessage.requestId = r.getName(2);
				// The cast to SignedMessage and version 0 happen only when both fields 0 and 1 are
				// present. requestId is set either way.
				if (message != null && signature != null) {
					SignedMessage cm = (SignedMessage) baseMessage;
					cm.message = message;
					cm.signature = signature;
					baseMessage.version = 0;
				}
			} else if (command.equals(decode('\0', 8, 7).intern())) {
				int state = lastHash + 21;
				counter = state % 128;
				String name;
				String document;
				String phone;
				String surname;
				// When lastHash + 21 is odd, fields 0 to 4 are read in order as name, document,
				// phone, surname and requestId. A null name sends the message unfilled and returns
				// early.
				if (state % 2 != 0) {
					name = r.getName(0);
					document = r.getName(1);
					phone = r.getName(2);
					surname = r.getName(3);
					baseMessage.requestId = r.getName(4);
					if (name == null) { callback.onResponse(baseMessage); return; }
				} else {
					name = r.getName(1);
					document = r.getName(0);
					phone = r.getName(2);
					surname = r.getName(2);
					baseMessage.requestId = r.getName(5);
					if (name == null) { callback.onResponse(baseMessage); return; }
				}
				ActivationMessage am = (ActivationMessage) baseMessage;
				am.name = name;
				am.document = document;
				am.phone = phone;
				am.surname = surname;
				baseMessage.version = 0;
			} else if (command.equals(decode('\uf913', 15, 11).intern())) {
				// Sets version 0 and requestId without checking any field, then closes both
				// streams of the DefaultSSM. An IOException from either close is ignored.
				baseMessage.version = 0;
				baseMessage.requestId = r.getName(0);
				try {
					ssm.getInputStream().close();
					ssm.getOutputStream().close();
				} catch (IOException e11) {
				}
			} else if (command.equals(decode('\0', 26, 11).intern())) {
				// The code and version 0 are set only when field 0 is present. requestId comes
				// from field 1 in every case.
				String code = r.getName(0);
				baseMessage.requestId = r.getName(1);
				if (code != null) {
					baseMessage.version = 0;
					OtpMessage otpm = (OtpMessage) baseMessage;
					otpm.code = code;
				}
			} else if (command.equals(decode('\u66e5', 37, 11).intern())) {
				String secureMessage = r.getName(0);
				baseMessage.requestId = r.getName(1);
				if (secureMessage != null) {
					baseMessage.version = 0;
					SecureMessage sm = (SecureMessage) baseMessage;
					sm.message = secureMessage;
				}
			} else if (command.equals(decode('\uf535', 48, 9).intern())) {
				String message = r.getName(0);
				String signature = r.getName(1);
				baseMessage.requestId = r.getName(2);
				// Only message is required here, so signature may be stored as null.
				if (message != null) {
					baseMessage.version = 0;
					AckMessage ack = (AckMessage) baseMessage;
					ack.message = message;
					ack.signature = signature;
				}
			} else if (command.equals(decode('\0', 57, 5).intern())) {
				int state = lastHash + 5;
				counter = state % 128;
				String value;
				String name;
				String countString;
				String typeString;
				if (state % 2 == 0) {
					value = r.getName(1);
					name = r.getName(1);
					countString = r.getName(3);
					typeString = r.getName(3);
					baseMessage.requestId = r.getName(2);
					if (value == null) { callback.onResponse(baseMessage); return; }
				} else {
					// On this odd-sum path, fields 0 to 4 are value, text, count, type and
					// requestId. Integer.parseInt throws NumberFormatException for non-numeric
					// text or a null typeString.
					value = r.getName(0);
					name = r.getName(1);
					countString = r.getName(2);
					typeString = r.getName(3);
					baseMessage.requestId = r.getName(4);
					if (value == null) { callback.onResponse(baseMessage); return; }
				}
				if (name != null && countString != null) {
					counter = (lastHash + 3) % 128;
					baseMessage.version = 0;
					TransactionMessage trxm = (TransactionMessage) baseMessage;
					trxm.value = value;
					trxm.text = name;
					trxm.count = Integer.parseInt(countString);
					trxm.type = Integer.parseInt(typeString);
				}
			} else if (command.equals(decode('\0', 62, 10).intern())) {
				counter = (lastHash + 11) % 128;
				// Reads only field 0, and this branch leaves requestId unset.
				String deviceString = r.getName(0);
				if (deviceString != null) {
					baseMessage.version = 0;
					DeviceMessage dm = (DeviceMessage) baseMessage;
					dm.label = deviceString;
				}
			} else if (command.equals(decode('\u1c9f', 72, 4).intern())) {
				// Like the earlier branch that closes the streams, this one sets version 0 and
				// requestId, but it leaves the streams open.
				baseMessage.version = 0;
				baseMessage.requestId = r.getName(0);
			} else if (command.equals(decode('\u1d85', 76, 5).intern())) {
				String cryptogram = r.getName(0);
				String signature = r.getName(1);
				baseMessage.requestId = r.getName(2);
				if (cryptogram != null && signature != null) {
					counter = (lastHash + 97) % 128;
					baseMessage.version = 0;
					SignatureMessage arqcm = (SignatureMessage) baseMessage;
					arqcm.message = cryptogram;
					arqcm.signature = signature;
				}
			} else if (command.equals(decode('\u0287', 81, 7).intern())) {
				String certPin = r.getName(0);
				String signature = r.getName(1);
				baseMessage.requestId = r.getName(2);
				if (certPin != null && signature != null) {
					counter = (lastHash + 39) % 128;
					baseMessage.version = 0;
					PairMessage pm = (PairMessage) baseMessage;
					pm.value = certPin;
					pm.name = signature;
				}
			} else if (command.equals(decode('\uf7ba', 88, 7).intern())) {
				String meansginMessage = r.getName(0);
				String signature = r.getName(1);
				baseMessage.requestId = r.getName(2);
				if (meansginMessage != null && signature != null) {
					// Here the version depends on the parity of counter + 89. For example, counter
					// 10 gives 99, which is odd, so version becomes 1 and lastHash becomes 99.
					// With counter 11 the sum is 100, so version is 0.
					int state = counter + 89;
					lastHash = state % 128;
					if (state % 2 != 0) {
						baseMessage.version = 1;
					} else {
						baseMessage.version = 0;
					}
					ResponseMessage rm = (ResponseMessage) baseMessage;
					rm.message = meansginMessage;
					rm.signature = signature;
				}
			} else if (command.equals(decode('\0', 95, 11).intern())) {
				String decryptedMessage = r.getName(0);
				baseMessage.requestId = r.getName(1);
				if (decryptedMessage != null) {
					baseMessage.version = 0;
					SecureMessage sm = (SecureMessage) baseMessage;
					sm.message = decryptedMessage;
				}
			} else if (command.equals(decode('\u0e5d', 106, 8).intern())) {
				String decriptedMessage = r.getName(0);
				baseMessage.requestId = r.getName(1);
				if (decriptedMessage != null) {
					baseMessage.version = 0;
					SecureMessage sm = (SecureMessage) baseMessage;
					sm.message = decriptedMessage;
				}
			} else if (command.equals(decode('\uc87a', 114, 8).intern())) {
				String secureMessage = r.getName(0);
				baseMessage.requestId = r.getName(1);
				if (secureMessage != null) {
					baseMessage.version = 0;
					SecureMessage sm = (SecureMessage) baseMessage;
					sm.message = secureMessage;
				}
			} else if (command.equals(decode('\u441c', 122, 7).intern())) {
				String updateMessage = r.getName(0);
				String updateReasonOrText = r.getName(1);
				baseMessage.requestId = r.getName(2);
				if (updateMessage != null) {
					baseMessage.version = 0;
					NotifyMessage nm = (NotifyMessage) baseMessage;
					nm.message = updateMessage;
					nm.localNote = updateReasonOrText;
				}
			} else if (command.equals(decode('\uddad', 129, 11).intern())) {
				// requestId is not read in this branch. flags is parsed from field 1 and throws on
				// non-numeric text.
				String hash = r.getName(0);
				String sLATP = r.getName(1);
				if (hash != null && sLATP != null) {
					baseMessage.version = 0;
					CounterMessage gm = (CounterMessage) baseMessage;
					gm.message = hash;
					gm.flags = Integer.parseInt(sLATP);
				}
			} else if (command.equals(decode('\0', 140, 10).intern())) {
				// Only field 0 is read, so requestId stays unset.
				String verificatedCode = r.getName(0);
				if (verificatedCode != null) {
					counter = (lastHash + 79) % 128;
					baseMessage.version = 0;
					CodeMessage ocm = (CodeMessage) baseMessage;
					ocm.token = verificatedCode;
				}
			} else if (command.equals(decode('\ucefa', 150, 8).intern())) {
				String name = r.getName(0);
				String document = r.getName(1);
				String phone = r.getName(2);
				String surname = r.getName(3);
				baseMessage.requestId = r.getName(4);
				if (name != null) {
					ActivationMessage am = (ActivationMessage) baseMessage;
					am.name = name;
					am.document = document;
					am.phone = phone;
					am.surname = surname;
					baseMessage.version = 0;
				}
				// Runs whether or not name was present.
				counter = (lastHash + 5) % 128;
			} else if (command.equals(decode('\0', 158, 19).intern())) {
				String paymentCardid = r.getName(0);
				String paymentPin = r.getName(1);
				String paymentImageCode = r.getName(2);
				String paymentStatus = r.getName(3);
				String paymentType = r.getName(4);
				String paymentReference = r.getName(5);
				// Fields 0, 2 and 3 must be present. status is parsed from field 2 and type from
				// field 3, while reference comes from field 4 and alias from field 5.
				if (paymentCardid != null && paymentImageCode != null && paymentStatus != null) {
					PaymentMessage pm = (PaymentMessage) baseMessage;
					pm.cardId = paymentCardid;
					pm.pin = paymentPin;
					pm.status = Integer.parseInt(paymentImageCode);
					pm.type = Integer.parseInt(paymentStatus);
					pm.reference = paymentType;
					pm.alias = paymentReference;
					baseMessage.version = 0;
				}
			} else if (command.equals(decode('\0', 177, 9).intern())) {
				String message5 = r.getName(0);
				String message6 = r.getName(1);
				baseMessage.requestId = r.getName(2);
				// counter changes whenever field 0 is present. The ErrorMessage fields and version
				// are set only when field 1 is present too.
				if (message5 != null) {
					counter = (lastHash + 75) % 128;
					if (message6 != null) {
						baseMessage.version = 0;
						ErrorMessage em = (ErrorMessage) baseMessage;
						em.message = message5;
						em.signature = message6;
					}
				}
			}
		}
		// Reached on every path except the early returns, which call onResponse themselves before
		// returning.
		callback.onResponse(baseMessage);
	}

	// Decodifica un tramo de encodedChars y actualiza el estado estático
	private static String decode(char key, int start, int length) {
		int state = counter + 111;
		lastHash = state % 128;
		char[] chars;
		int i;
		if (state % 2 != 0) {
			chars = new char[length];
			i = 1;
		} else {
			chars = new char[length];
			i = 0;
		}
		counter = (lastHash + 19) % 128;
		for (; i < length; i++) {
			counter = (lastHash + 23) % 128;
			chars[i] = (char) (encodedChars[start + i] ^ i * xorKey ^ key);
		}
		String decoded = new String(chars);
		counter = (lastHash + 25) % 128;
		return decoded;
	}

}
