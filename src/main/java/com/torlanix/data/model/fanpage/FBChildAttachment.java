/*
 * Three public string fields with no logic; each is null until set.
 */
package com.torlanix.data.model.fanpage;

/**
 * One card of a link post that carries several links.
 */
public class FBChildAttachment {

	public String link;
	public String picture;
	public String name;
}
