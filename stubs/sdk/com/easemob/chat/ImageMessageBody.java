// Stand-in for EaseMob's ImageMessageBody: the local image file of a picture message.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {

	private final String localUrl;

	public ImageMessageBody(File file) {
		this.localUrl = file.getPath();
	}

	public String getLocalUrl() {
		return localUrl;
	}
}
