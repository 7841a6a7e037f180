// Stand-in for the Adways kiri HTTP loader's response holder (com.adways.kiri.net.d), as
// tools/HttpManager reads it: the HTTP status and the body bytes.
package com.adways.kiri.net;

public class d {

	/** HTTP status code; -1 when the request failed before a status arrived. */
	public int a;

	/** Response body; never null (empty when there is none). */
	public byte[] b;

	public d(int status, byte[] body) {
		a = status;
		b = body != null ? body : new byte[0];
	}
}
