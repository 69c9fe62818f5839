/*
 * A public list of posts with no logic of its own; it is null until set.
 */
package com.torlanix.data.model.fanpage;

import java.util.List;

/**
 * The posts of a fan page as the Graph API lists them.
 */
public class FBContainer {

	public List<FBData> data;
}
