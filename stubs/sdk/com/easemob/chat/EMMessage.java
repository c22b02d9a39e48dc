// Stand-in for EaseMob's EMMessage: one chat message, its kind, direction, receiver and body.
package com.easemob.chat;

public class EMMessage {

	public enum Type {
		TXT, IMAGE
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public Direct direct;

	private final Type type;
	private String to;
	private MessageBody body;

	private EMMessage(Type type) {
		this.type = type;
	}

	/** A message the logged-in user sends; its receiver and body are set next. */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.direct = Direct.SEND;
		return message;
	}

	public Type getType() {
		return type;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}
}
