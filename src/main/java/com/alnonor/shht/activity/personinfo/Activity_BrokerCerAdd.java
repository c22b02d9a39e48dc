/*
 * Loads the broker's certification record, fills the form and the three photo slots from it, and
 * lets the broker edit and send it again. onCreate builds the view, the shared M_BrokerCerAdd
 * model and the click listeners, then posts a detail request; the reply fills both the view and
 * the model, and its state decides which buttons and hints show. Photos come from a gallery or
 * camera chooser, and the type field tells onActivityResult which slot gets the returned URL and
 * preview. The self-description is edited in Activity_SelfDesc and comes back through
 * REQUEST_DESC. Submitting checks company and store, copies the text fields into the model and
 * posts it, closing the page on success.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.libs.util.dialog.TextDialog;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.activity.Activity_SelfDesc;
import com.alnonor.shht.constant.S_User;
import com.alnonor.shht.constant.S_WebBaseInfo;
import com.alnonor.shht.model.M_BrokerCerAdd;
import com.alnonor.shht.qiniu.UFM_HeadImage;
import com.alnonor.shht.util.PhotoActivityResultUtil;
import com.alnonor.shht.util.UploadHeadImgUtil;
import com.alnonor.shht.view.View_BrokerCerAdd;
import com.alnonor.shht.webinterface.TuBrokerCerAdd;
import com.alnonor.shht.webinterface.TuBrokerCerDetail;
import com.alnonor.shht.webinterface.model.W_BrokerCer;
import com.alnonor.shht.webinterface.model.W_TuBrokerCerDetail;

import java.io.File;
import java.util.List;

/**
 * 经纪人-认证信息页面（提交 、修改）
 */
public class Activity_BrokerCerAdd extends Activity_Base implements View.OnClickListener {

	/** 需要变量 */
	/**
	 * 用于传递的model,所有model内变量传递前需调用下setter进行赋值
	 */
	private M_BrokerCerAdd m_BrokerCerAdd;

	/** 视图操作 */
	private View_BrokerCerAdd view_BrokerCerAdd;

	/** 请求码 */
	public static final int REQUEST_DESC = 0 ;

	/** 1--身份证正面，2--身份证背面，3--名片 */
	private int type = -1;

	/**
	 * The order matters: the view must exist before setListener attaches to it, and initVariable
	 * must create the model before initView, whose reply writes stored image paths and the
	 * description into it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view_BrokerCerAdd = new View_BrokerCerAdd(context);
		setContentView(view_BrokerCerAdd.getView());

		initVariable();
		setListener();

		initView();

	}

	/**
	 * 初始化数据
	 */
	private void initView() {
		
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context){
			
			
			// Stays null when parsing throws; if parsing returns null without throwing, isGet is
			// still true but no field or image is filled.
			W_TuBrokerCerDetail wT = null;
			// Set only after the reply parses, so onEnd can tell success from failure. A parse
			// error leaves it false, so the failure dialog appears.
			boolean isGet = false;
			
			@Override
			public void resultSuccess(String t) {
				super.resultSuccess(t);
				
				try {
					wT = TuBrokerCerDetail.getSuccessResult(t);
					isGet = true;
				} catch(Exception e){
					e.printStackTrace();
				}
				
				if(wT != null){
					W_BrokerCer w = wT.getBrokerCer();
					setDataForView(w);
				}
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				
				// Closing the dialog here, in the hook that also takes the failure branch below,
				// ends the wait shown before post() on either outcome.
				progressDialog.dismiss();
				
				if(isGet == false) {
					handleFailToGetStatus();
				} else {
					
					// The calling screen gets RESULT_OK once the status has loaded, before
					// anything is submitted here.
					setResult(RESULT_OK);
				}
			}
		} ;
		
		TuBrokerCerDetail t = new TuBrokerCerDetail(callBack); 
		// Shown before post() so the wait dialog is up before any callback can dismiss it.
		progressDialog.show(getString(R.string.wait_prompt));
		t.post();
	}


	/**
	 *  获取失败的处理
	 */
	private void handleFailToGetStatus() {
		// With the status unknown, the dialog can't be cancelled, and both of its buttons disable
		// the submit and certifying buttons, so nothing can be sent from this page.
		TextDialog textDialog = new TextDialog(context);
		textDialog.setTitle("\n" + getString(R.string.fail_to_get_certificate_status));
		textDialog.setCancelable(false);
		textDialog.setTextDialogListener(new TextDialog.TextDialogListener() {
			@Override
			public void onCommit() {
				view_BrokerCerAdd.getBtn_certifying().setEnabled(false);
				view_BrokerCerAdd.getButton_sure().setEnabled(false);
			}

			@Override
			public void onCancel() {
				view_BrokerCerAdd.getBtn_certifying().setEnabled(false);
				view_BrokerCerAdd.getButton_sure().setEnabled(false);
			}

		});
		textDialog.show();
	}
	
	/**
	 *  根据详情信息设置view的数据
	 * @param w
	 */
	private void setDataForView(W_BrokerCer w){
		
		// A null record leaves every field empty and keeps the default button layout, because
		// setViewWithCertifyStatus is then never called.
		if(w != null ) {
			
			view_BrokerCerAdd.getEt_company().setText(w.getCompany()!=null?w.getCompany():"");
			view_BrokerCerAdd.getEt_store().setText(w.getStore()!=null?w.getStore():"");
			view_BrokerCerAdd.getEditText_name().setText(w.getRealName()!=null?w.getRealName():"");
			view_BrokerCerAdd.getEditText_identNum().setText(w.getIdCardNumber()!=null?w.getIdCardNumber():"");
			view_BrokerCerAdd.getTv_desc().setText(w.getIntroduction()!=null?w.getIntroduction():"");
			
			// Each image view is shown, and its hint hidden, only when the record has a path;
			// otherwise the hint stays and the slot looks empty.
			if(w.getBusinessCardImagePath() != null) {
				
				view_BrokerCerAdd.getImageView_card().setVisibility(View.VISIBLE);
				view_BrokerCerAdd.getTextView_cardHint().setVisibility(View.GONE);
				App.finalBitmap.display(view_BrokerCerAdd.getImageView_card(),
							w.getBusinessCardImagePath()!=null?w.getBusinessCardImagePath():null);
			}
			
			if(w.getIdCardFrontImagePath() != null) {
				view_BrokerCerAdd.getImageView_identFront().setVisibility(View.VISIBLE);
				view_BrokerCerAdd.getTextView_identFrontHint().setVisibility(View.GONE);
				
				
				App.finalBitmap.display(view_BrokerCerAdd.getImageView_identFront(),
						w.getIdCardFrontImagePath()!=null?w.getIdCardFrontImagePath():null);
			}
			
			if(w.getIdCardReverseImagePath() != null) {
				view_BrokerCerAdd.getImageView_identBeside().setVisibility(View.VISIBLE);
				view_BrokerCerAdd.getTextView_identBesideHint().setVisibility(View.GONE);
				
				App.finalBitmap.display(view_BrokerCerAdd.getImageView_identBeside(),
						w.getIdCardReverseImagePath()!=null?w.getIdCardReverseImagePath():null);
			}
			
			// The detail call fills the views and m_BrokerCerAdd, so a resubmission keeps the
			// stored values unless they are edited or uploaded on this page.
			m_BrokerCerAdd.setCard(w.getBusinessCardImagePath());
			m_BrokerCerAdd.setIdentFront(w.getIdCardFrontImagePath());
			m_BrokerCerAdd.setIdentBeside(w.getIdCardReverseImagePath());
			m_BrokerCerAdd.setSelfDesc(w.getIntroduction());
			// A null state is treated as no application by setViewWithCertifyStatus.
			Integer state = w.getState() ;
			
			setViewWithCertifyStatus(state);
		}
		
		
	}

	/**
	 * 初始化变量
	 */
	private void initVariable() {
		// The one model shared by the detail reply, the photo callbacks, the description result
		// and the submit branch of onClick.
		m_BrokerCerAdd = new M_BrokerCerAdd();
	}

	/**
	 * 设置监听器
	 */
	private void setListener() {
		view_BrokerCerAdd.getLayout_card().setOnClickListener(this);
		view_BrokerCerAdd.getLayout_identBeside().setOnClickListener(this);
		view_BrokerCerAdd.getLayout_identFront().setOnClickListener(this);
		view_BrokerCerAdd.getButton_sure().setOnClickListener(this);
		view_BrokerCerAdd.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_BrokerCerAdd.getLl_selfDesc().setOnClickListener(this);
		view_BrokerCerAdd.getBtn_certifying().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// The certifying button is mapped to R.id.sure, so in the declined state, where it is the
		// visible button labelled certify again, a tap submits the form just as the hidden submit
		// button would; every other view switches on its own id.
		switch (v == view_BrokerCerAdd.getBtn_certifying() ? R.id.sure : v.getId()) {
		case R.id.ll_self_desc:
			
			Intent descIntent = new Intent(context, Activity_SelfDesc.class) ;
			
			// The current description, loaded or edited, is passed in so the editor opens with it;
			// when there is none, the extra is left out.
			if(m_BrokerCerAdd.getSelfDesc()!=null) {
				descIntent.putExtra("self_desc", m_BrokerCerAdd.getSelfDesc());
			}
			
			startActivityForResult(descIntent, REQUEST_DESC);
			break;
		case R.id.card:
			// Set before the chooser opens because onActivityResult copies it to choose the slot
			// that the returned photo fills.
			type = 3;
			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册",
					"拍照" }, new UploadHeadImgUtil.OnSelectWayListener() {

				@Override
				public void onSelect(int position) {

					switch (position) {
					case 1:
						// Position 1 takes a camera shot into the file at S_WebBaseInfo.temp; its
						// folder is the path up to the last slash, so a/b/c.jpg gives a/b, which
						// is created if missing.
						File image = new File(S_WebBaseInfo.temp);
						File files = new File(image.getPath().substring(
								0, image.getPath().lastIndexOf("/")));
						if (!files.exists()) {
							files.mkdirs();
						}
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
						// With EXTRA_OUTPUT the camera writes the full picture to that file
						// instead of returning it in the result intent.
						intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(image));
						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					case 0:
						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
						break;

					}

				}
			});
			break;
		case R.id.identFront:

			// Same chooser as the card, for the ID card front; the three branches differ only in
			// the number stored in type.
			type = 1;

			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册",
					"拍照" }, new UploadHeadImgUtil.OnSelectWayListener() {

				@Override
				public void onSelect(int position) {

					switch (position) {
					case 1:
						File image = new File(S_WebBaseInfo.temp);
						File files = new File(image.getPath().substring(
								0, image.getPath().lastIndexOf("/")));
						if (!files.exists()) {
							files.mkdirs();
						}
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
						intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(image));
						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					case 0:
						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
						break;

					}

				}
			});
			break;
		case R.id.identBeside:

			// The camera and gallery request codes are the same for every slot, so only type tells
			// the results apart.
			type = 2;

			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册",
					"拍照" }, new UploadHeadImgUtil.OnSelectWayListener() {

				@Override
				public void onSelect(int position) {

					switch (position) {
					case 1:
						File image = new File(S_WebBaseInfo.temp);
						File files = new File(image.getPath().substring(
								0, image.getPath().lastIndexOf("/")));
						if (!files.exists()) {
							files.mkdirs();
						}
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
						intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(image));
						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					case 0:
						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
						break;

					}

				}
			});
			break;

		case R.id.sure:
			
			String company = view_BrokerCerAdd.getEt_company().getText().toString() ;
			String store = view_BrokerCerAdd.getEt_store().getText().toString() ;
			
			// Company is checked before store, so with both empty only the company prompt shows;
			// name and ID number are sent without checks.
			if(TextUtils.isEmpty(company)) {
				Toast.makeText(context, "请填写公司名", Toast.LENGTH_SHORT).show();
				return ;
			} else if(TextUtils.isEmpty(store)) {
				Toast.makeText(context, "请填写门店名", Toast.LENGTH_SHORT).show();
				return ;
			}
			
			// Text fields are copied into the model only at submit time, while image paths and the
			// description were placed there earlier.
			m_BrokerCerAdd.setName(view_BrokerCerAdd.getEditText_name().getText().toString());
			m_BrokerCerAdd.setIdentNum(view_BrokerCerAdd.getEditText_identNum().getText().toString());
			m_BrokerCerAdd.setCompany(company);
			m_BrokerCerAdd.setStore(store);

			SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {

					super.resultSuccess(jsonStr);
					// Only the success reply is overridden, so the page closes only after the
					// server accepts the form.
					Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
					finish();
				}
			};

			// A newly chosen photo reaches the model only after its upload commits, so one still
			// uploading when this is tapped is not sent.
			new TuBrokerCerAdd(callBack, m_BrokerCerAdd).post();

			break;
			
		case R.id.title_leftBtn:
			finish();
			break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only a confirmed description edit lands here; every other result, a cancelled edit
		// included, goes to PhotoActivityResultUtil.
		if(requestCode == REQUEST_DESC && resultCode == RESULT_OK) {
			
			String s = data.getStringExtra("self_desc") ;
			
			// The returned text replaces the model's description even when null, and the view then
			// shows empty text.
			m_BrokerCerAdd.setSelfDesc(s);
			//个人描述
			view_BrokerCerAdd.getTv_desc().setText(s != null ? s : "");
			
		} else {
			// Copies type when the result arrives, so a tap on another slot that changes type
			// before commit runs doesn't redirect this photo.
			final int slot = type;
			PhotoActivityResultUtil.photosOnActivityResult(context, requestCode, resultCode, data,
					new UFM_HeadImage.ImageCommitListener() {

						@Override
						public void commit(List<String> imageUrlList) {
							// A null list means the upload failed, and the model keeps the slot's
							// earlier path.
							if (imageUrlList == null) {
								Toast.makeText(context, "一张图片上传失败", Toast.LENGTH_SHORT).show();
								return;
							}
							// Only the first URL is used; a slot value other than 1 to 3 stores
							// nothing.
							String imagePath = imageUrlList.get(0);
							switch(slot) {
								case 1:
									m_BrokerCerAdd.setIdentFront(imagePath);
									break;
								case 2:
									m_BrokerCerAdd.setIdentBeside(imagePath);
									break;
								case 3:
									m_BrokerCerAdd.setCard(imagePath);
									break;
							} 
						}
						
						//从本地获取照片，将照片显示在页面上
						@Override
						public void bitmapLocal(Bitmap bitmap, String path) {
							
							// The preview uses the same slot value as commit, so the shown image
							// and the stored path stay in the same slot.
							switch(slot) {
							case 1:
								// 设置文字提示在不需要时不显示
								view_BrokerCerAdd.getTextView_identFrontHint().setVisibility(View.GONE);
								view_BrokerCerAdd.getImageView_identFront().setVisibility(View.VISIBLE);
								view_BrokerCerAdd.getImageView_identFront().setImageBitmap(bitmap);
								break;
							case 2:
								view_BrokerCerAdd.getTextView_identBesideHint().setVisibility(View.GONE);
								view_BrokerCerAdd.getImageView_identBeside().setVisibility(View.VISIBLE);
								view_BrokerCerAdd.getImageView_identBeside().setImageBitmap(bitmap);
								break;
							case 3:
								view_BrokerCerAdd.getTextView_cardHint().setVisibility(View.GONE);
								view_BrokerCerAdd.getImageView_card().setVisibility(View.VISIBLE);
								view_BrokerCerAdd.getImageView_card().setImageBitmap(bitmap);
								break;
							}
							
						}
					});
		}
	}
	
	/**

	 *  根据状态设置view是否显示
	 */
	private void setViewWithCertifyStatus(Integer state) {
		
		// A record without a state is shown as never applied; no case matches that value, so the
		// view's default layout stays.
		if(state==null) state=S_User.STATE_NO_APPLY ;
		
		switch(state) {
			// While the record is under review, the disabled certifying button replaces the submit
			// button, so no new submission can start.
			case S_User.STATE_APPLYING:
				view_BrokerCerAdd.getBtn_certifying().setVisibility(View.VISIBLE);
				view_BrokerCerAdd.getBtn_certifying().setEnabled(false);
				
				view_BrokerCerAdd.getButton_sure().setVisibility(View.GONE);
				view_BrokerCerAdd.getTv_hint_certifying().setVisibility(View.VISIBLE);
				
				break;
			// After a refusal the certifying button stays enabled and, through the mapping in
			// onClick, resubmits the form.
			case S_User.STATE_DECLINED:
				view_BrokerCerAdd.getBtn_certifying().setVisibility(View.VISIBLE);
				view_BrokerCerAdd.getBtn_certifying().setText(R.string.certify_again);
				
				view_BrokerCerAdd.getButton_sure().setVisibility(View.GONE);
				
				view_BrokerCerAdd.getTv_hint_certifying().setVisibility(View.VISIBLE);
				view_BrokerCerAdd.getTv_hint_certifying().setText(R.string.hint_declined);
				break;
			// A passed record keeps the submit button, relabelled, so the broker can certify again
			// with changed details.
			case S_User.STATE_PASSED:
				view_BrokerCerAdd.getButton_sure().setText(R.string.certify_again);
				
				view_BrokerCerAdd.getTv_hint_certifying().setVisibility(View.VISIBLE);
				view_BrokerCerAdd.getTv_hint_certifying().setText(R.string.hint_passed);
				break;
		}
	}
}
