/*
 * Wraps native routines from the library loaded in the static block, which runs once when the
 * class initializes. getKeyPair is the only Java logic: it splits the native key-pair string into
 * a CryptoKeyPair.
 */
package com.pelvelin.crypto;

public class AndroidNDKEncryption {

	static {
		// A missing library throws UnsatisfiedLinkError here, before any native method can run.
		System.loadLibrary("cryption");
	}

	public static class CryptoKeyPair {
		public String first;
		public String second;

		public CryptoKeyPair(String first, String second) {
			this.first = first;
			this.second = second;
		}
	}

	public native String getKeyPairStr();

	public CryptoKeyPair getKeyPair() {
		String str = getKeyPairStr();
		// The native side returns both keys joined by the literal separator "concat"
		String[] strings = str.split("concat");
		// With no separator, or only an empty part after it, split yields one element and
		// strings[1] throws ArrayIndexOutOfBoundsException. Any parts after the second are
		// dropped.
		return new CryptoKeyPair(strings[0], strings[1]);
	}

	public native String exchangeECDHPublic(String dstPriKey, String srcPubKey);

	public native String encryptPrivateKey(String priKey, long uid, long loginTime, String passwd);

	public native String decryptPrivateKey(String decryptData, long uid, long loginTime, String passwd);

	public native boolean verifySign(String srcData, String sign, String publicKey);

	public native String decryptChannel(String encryptData, String pubKey);

	public native String encryptChannel(String data, String priKey);

	public native String sign(String data, String priKey);
}
