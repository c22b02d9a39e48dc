/*
 * Shows and extends the single chat with the user whose id arrives in
 * S_DataOfIntent.EXTRA_HUANXIN_ID, using the Easemob EMChatManager. Text from the input box, and
 * pictures picked through Activity_Albums or taken with the camera, each become an EMMessage that
 * send() addresses to that user and hands to sendMessage. After each send, refresh() reloads the
 * conversation's messages into the field MessageAdapter reads and scrolls to the last one. The
 * more button toggles the panel holding the picture buttons, and the panel is hidden after a
 * picture result.
 */
package com.alnonor.shht.activity.easemob;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.activity.albums.Activity_Albums;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.constant.S_WebBaseInfo;
import com.alnonor.shht.easemob.utils.HuanxinUserUtils;
import com.alnonor.shht.util.PhotosTagUtil;
import com.alnonor.shht.view.easemob.View_Chat;
import com.alnonor.shht.webinterface.model.W_HuanxinFriend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 与一个环信用户（extra "huanxin_id"）的单聊：发文字或图片，消息留在与该用户的会话里
 */
public class Activity_Chat extends Activity_Base implements View.OnClickListener {

	/**
	 * These request codes tell the album picker's reply apart from the camera's in
	 * onActivityResult.
	 */
	private static final int REQUEST_ALBUMS = 1;
	private static final int REQUEST_CAMERA = 2;

	private View_Chat view_Chat;
	private String toChatUsername;
	private EMConversation conversation;
	private List<EMMessage> messages = new ArrayList<EMMessage>();
	private MessageAdapter adapter;
	/**
	 * Set just before the camera starts, so onActivityResult knows where the photo was asked to be
	 * written.
	 */
	private File cameraFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_Chat = new View_Chat(context);
		setContentView(view_Chat.getView());
		toChatUsername = getIntent().getStringExtra(S_DataOfIntent.EXTRA_HUANXIN_ID);

		HuanxinUserUtils.setUsername(context, toChatUsername, view_Chat.getTxt_userChatTo());
		W_HuanxinFriend user = HuanxinUserUtils.getUserInfo(toChatUsername);
		if (user != null) {
			view_Chat.getTxt_vocation().setText(HuanxinUserUtils.getVocationName(user.getType()));
		}

		// refresh() always reads from this conversation object, so the list shows what the SDK
		// holds for this user.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		adapter = new MessageAdapter();
		view_Chat.getListView().setAdapter(adapter);
		refresh();
		setListener();
	}

	private void setListener() {
		view_Chat.getBtn_back().setOnClickListener(this);
		view_Chat.getButtonSend().setOnClickListener(this);
		view_Chat.getBtn_more().setOnClickListener(this);
		view_Chat.getBtnPicture().setOnClickListener(this);
		view_Chat.getBtnTakePicture().setOnClickListener(this);
		// 有文字时显示"发送"，否则显示"更多"
		view_Chat.getEditTextContent().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				boolean empty = TextUtils.isEmpty(s);
				view_Chat.getButtonSend().setVisibility(empty ? View.GONE : View.VISIBLE);
				view_Chat.getBtn_more().setVisibility(empty ? View.VISIBLE : View.GONE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.btn_send:
			String content = view_Chat.getEditTextContent().getText().toString();
			// An empty box sends nothing; in that state the text watcher has hidden the send
			// button anyway.
			if (content.length() > 0) {
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
				message.addBody(new TextMessageBody(content));
				send(message);
				view_Chat.getEditTextContent().setText("");
			}
			break;
		case R.id.btn_more:
			View more = view_Chat.getMore();
			more.setVisibility(more.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case R.id.btn_picture:
			startActivityForResult(new Intent(context, Activity_Albums.class), REQUEST_ALBUMS);
			break;
		case R.id.btn_take_picture:
			new File(S_WebBaseInfo.localImageRoot).mkdirs();
			// The millisecond timestamp gives each photo its own file name under localImageRoot;
			// mkdirs first makes sure the folder exists for the camera app to write into.
			cameraFile = new File(S_WebBaseInfo.localImageRoot + System.currentTimeMillis() + ".jpeg");
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CAMERA);
			break;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled album or camera request returns here without hiding the more panel.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_ALBUMS) {
			// The album picker returns a serializable List<String> of file paths under "file";
			// each path is sent as its own image message, in list order.
			for (String path : (List<String>) data.getSerializableExtra("file")) {
				sendPicture(new File(path));
			}
		} else if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.exists()) {
			sendPicture(cameraFile);
		}
		view_Chat.getMore().setVisibility(View.GONE);
	}

	private void sendPicture(File file) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		message.addBody(new ImageMessageBody(file));
		send(message);
	}

	/**
	 * 发出的消息即刻进入会话并显示；发送失败时提示
	 */
	private void send(EMMessage message) {
		// setReceipt sets the recipient to the chat partner before the message is handed to the
		// SDK.
		message.setReceipt(toChatUsername);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {

			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String error) {
				// The Toast is posted through runOnUiThread so it shows no matter which thread the
				// SDK calls onError on.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// refresh runs right after sendMessage without waiting for onSuccess, so the outgoing
		// message shows while it is still being sent.
		refresh();
	}

	private void refresh() {
		messages = conversation.getAllMessages();
		adapter.notifyDataSetChanged();
		view_Chat.getListView().setSelection(messages.size() - 1);
	}

	/**
	 * 自己发的消息靠右，对方的靠左
	 */
	class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EMMessage message = messages.get(position);
			// A new row is built on every call, with one child chosen by message type; convertView
			// is not reused.
			LinearLayout row = new LinearLayout(context);
			row.setPadding(16, 8, 16, 8);
			row.setGravity(message.direct == EMMessage.Direct.SEND ? Gravity.RIGHT : Gravity.LEFT);
			if (message.getType() == EMMessage.Type.IMAGE) {
				ImageView image = new ImageView(context);
				// Image messages show a thumbnail made from the body's local file path.
				image.setImageBitmap(PhotosTagUtil.setThumbBitmap(((ImageMessageBody) message.getBody()).getLocalUrl()));
				row.addView(image);
			} else {
				TextView text = new TextView(context);
				text.setText(((TextMessageBody) message.getBody()).getMessage());
				row.addView(text);
			}
			return row;
		}
	}
}
