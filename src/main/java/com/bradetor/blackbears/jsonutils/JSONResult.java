/*
 * Plain holder for a server reply's status, data, last id, message and param.
 */
package com.bradetor.blackbears.jsonutils;

public class JSONResult {
	public String status;
	public String data;
	public String lastid;
	public String msg;
	public String param;
}
