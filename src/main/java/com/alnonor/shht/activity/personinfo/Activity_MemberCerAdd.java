/*
 * Lets the user view and edit a member certification request. On start it posts a detail request,
 * fills the form and the shared request model m_MemberCerAdd from the reply, and shows sections
 * and buttons according to the certification type and status. The type and designer-type pickers
 * and the three image slots (business card, ID front, ID back) all write into that same model.
 * imageType records which slot opened the gallery or camera, so onActivityResult can route the
 * upload and the preview to it. Submitting copies the non-empty text fields into the model, posts
 * it, and closes the screen on success.
 */
package com.alnonor.shht.activity.personinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.libs.util.dialog.TextDialog;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.constant.S_User;
import com.alnonor.shht.constant.S_WebBaseInfo;
import com.alnonor.shht.model.M_MemberCerAdd;
import com.alnonor.shht.qiniu.UFM_HeadImage;
import com.alnonor.shht.util.PhotoActivityResultUtil;
import com.alnonor.shht.util.UploadHeadImgUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_MemberCerAdd;
import com.alnonor.shht.webinterface.TuMemberCerAdd;
import com.alnonor.shht.webinterface.TuMemberCerDetail;
import com.alnonor.shht.webinterface.model.W_MemberCer;
import com.alnonor.shht.webinterface.model.W_TuMemberCerDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName: Activity_MemberCerAdd
 * @Description: 编辑会员认证界面
 */
public class Activity_MemberCerAdd extends Activity_Base implements View.OnClickListener{
	
	
	private View_MemberCerAdd view_MemberCerAdd;//将界面与逻辑分离
	/**
	 * Set by the click handler before the picker opens, because gallery and camera use the same
	 * request codes for all three slots; onActivityResult reads it to know which slot a result
	 * belongs to.
	 */
	private int imageType = 0;//1为名片，2为身份证前照，3为身份证反照
	/**
	 * Shared by setDataForView, the pickers, the image callbacks and commit; each fills its own
	 * fields, and commit posts the object as built so far.
	 */
	private M_MemberCerAdd m_MemberCerAdd;//请求类
	private List<String> typeList;//认证类型
	/**
	 * Zero-based position in typeList, while professional codes are one-based, so code 3 maps to
	 * index 2.
	 */
	private int indexType = 0;//当前选中的认证类型下标
	private List<String> designList;//设计师类型
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_MemberCerAdd = new View_MemberCerAdd(context);
		setContentView(view_MemberCerAdd.getView());
		m_MemberCerAdd = new M_MemberCerAdd();
		typeList = new ArrayList<String>();
		// The order of this array must match professional codes 1, 2, 3, since the picker index
		// plus one is sent as the code.
		typeList.addAll(Arrays.asList(getResources().getStringArray(R.array.identType)));
		designList = new ArrayList<String>();
		String[] strings = new String[]{"软装设计师", "硬装设计师"};
		designList.addAll(Arrays.asList(strings));
		// The layout starts as type 1 until the user picks a type or the fetched detail gives one.
		setViewForType(1);//默认按第一种认证类型显示界面
		setListener();
		initView();
	}
	
	/**
	 * @Title: initView 
	 * @Description: 初始化页面数据
	 */
	private void initView() {
		// isGet is true only if a reply arrived and parsed, so onEnd can tell a failed request
		// from a completed one.
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
			W_TuMemberCerDetail detail = null;
			boolean isGet = false;
			
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				// Set only after parsing, so a reply that cannot be parsed counts as not received.
				try {
					detail = TuMemberCerDetail.getSuccessResult(jsonStr);//将返回的json转换为W_TuMemberCerDetail
					isGet = true;
				} catch (Exception e) {
				}
				// detail stays null when parsing threw, in which case isGet is also false and
				// onEnd shows the failure dialog.
				if(detail!=null){//判断W_TuMemberCerDetail是否正常
					W_MemberCer w = detail.getMemberCer();
					setDataForView(w);
				}
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				// Dismissed here rather than in resultSuccess so the dialog also closes when the
				// request fails.
				progressDialog.dismiss();
				if(!isGet){//无法获取认证状态时提示
					handleFailToGetStatus();
				}else{
					// The caller gets RESULT_OK whenever a status reply arrived and parsed.
					setResult(Activity.RESULT_OK);
				}
			}
		};
		// The progress dialog is shown before post so onEnd always has one to dismiss.
		TuMemberCerDetail request = new TuMemberCerDetail(callBack);
		progressDialog.show(getString(R.string.wait_prompt));
		request.post();
	}
	
	/**
	 * 无法获取认证状态时提示
	 */
	private void handleFailToGetStatus(){
		TextDialog textDialog = new TextDialog(context);
		textDialog.setTitle("\n" + getString(R.string.fail_to_get_certificate_status));
		textDialog.setCancelable(false);//不能取消
		// Both outcomes disable submit and the re-certify button, so without a known status
		// nothing can be sent from this screen.
		textDialog.setTextDialogListener(new TextDialog.TextDialogListener() {
			
			@Override
			public void onCommit() {
				//禁用认证相关按钮
				view_MemberCerAdd.getBtn_certifying().setEnabled(false);
				view_MemberCerAdd.getButton_sure().setEnabled(false);
			}
			
			@Override
			public void onCancel() {
				//禁用认证相关按钮
				view_MemberCerAdd.getBtn_certifying().setEnabled(false);
				view_MemberCerAdd.getButton_sure().setEnabled(false);
			}
		});
		textDialog.show();
	}
	
	/**
	 * @Title: setDataForView 
	 * @Description: 根据W_MemberCer设置相应数据到认证界面
	 */
	private void setDataForView(W_MemberCer w){
		if(w!=null){
			if(w.getProfessional()!=null){
				m_MemberCerAdd.setProfessional(w.getProfessional());
				view_MemberCerAdd.getTextView_identType().setText(UserUtil.getProfessionName(w.getProfessional()));
				// Assumes professional is 1 to 3, matching typeList; e.g. code 2 gives index 1, so
				// the type picker reopens on the same entry.
				indexType = w.getProfessional()-1;
				// Replaces the type-1 layout applied in onCreate with the one for the fetched
				// type.
				setViewForType(w.getProfessional());
			}
			view_MemberCerAdd.getEditText_name().setText(w.getRealName()!=null?w.getRealName():"");
			view_MemberCerAdd.getEditText_company().setText(w.getCompany()!=null?w.getCompany():"");
			view_MemberCerAdd.getTextView_designType().setText(w.getDesignerType()!=null?w.getDesignerType():"");
			// Copied even when null, which clears any designer type in the model while the text
			// view shows an empty string.
			m_MemberCerAdd.setDesignerType(w.getDesignerType());
			view_MemberCerAdd.getEditText_example().setText(w.getDesignCase()!=null?w.getDesignCase():"");
			view_MemberCerAdd.getEditText_identNum().setText(w.getPractisingCertificateNo()!=null?w.getPractisingCertificateNo():"");
			view_MemberCerAdd.getEditText_award().setText(w.getAwards()!=null?w.getAwards():"");
			view_MemberCerAdd.getEditText_expertise().setText(w.getAreasOfSpecificity()!=null?w.getAreasOfSpecificity():"");
			view_MemberCerAdd.getEditText_information().setText(w.getPersonalIntroduction()!=null?w.getPersonalIntroduction():"");
			view_MemberCerAdd.getEditText_identCardNum().setText(w.getIdCardNumber()!=null?w.getIdCardNumber():"");
			
			// Each image is shown only when the reply has a path; the path is also stored in the
			// model so a later submit resends it without a new upload.
			if(w.getIdCardFrontImagePath()!=null){
				view_MemberCerAdd.getImageView_identFront().setVisibility(View.VISIBLE);
				view_MemberCerAdd.getTextView_identFrontHint().setVisibility(View.GONE);
				App.finalBitmap.display(view_MemberCerAdd.getImageView_identFront(), w.getIdCardFrontImagePath()!=null?w.getIdCardFrontImagePath():null);
				m_MemberCerAdd.setIdCardFrontImagePath(w.getIdCardFrontImagePath());
			}
			
			if(w.getIdCardReverseImagePath()!=null){
				view_MemberCerAdd.getImageView_identBeside().setVisibility(View.VISIBLE);
				view_MemberCerAdd.getTextView_identBesideHint().setVisibility(View.GONE);
				App.finalBitmap.display(view_MemberCerAdd.getImageView_identBeside(), w.getIdCardReverseImagePath()!=null?w.getIdCardReverseImagePath():null);
				m_MemberCerAdd.setIdCardReverseImagePath(w.getIdCardReverseImagePath());
			}
			
			if(w.getBusinessCard()!=null){
				view_MemberCerAdd.getImageView_card().setVisibility(View.VISIBLE);
				view_MemberCerAdd.getTextView_cardHint().setVisibility(View.GONE);
				App.finalBitmap.display(view_MemberCerAdd.getImageView_card(), w.getBusinessCard()!=null?w.getBusinessCard():null);
				m_MemberCerAdd.setBusinessCard(w.getBusinessCard());
				// Status-driven button state is applied only inside the business-card branch, so a
				// reply without a business card leaves the buttons as the layout defines them.
				setViewWithCertifyStatus(w.getState());//根据认证的状态设置界面上是否可编辑的操作
			}
		}
	}
	
	private void setViewWithCertifyStatus(Integer state){
		if(state==null){state=S_User.STATE_NO_APPLY;}//null时走默认分支
		switch (state) {
		// Under review: the certifying button is shown but disabled and submit is hidden, so
		// nothing can be resent.
		case S_User.STATE_APPLYING://认证中
			view_MemberCerAdd.getBtn_certifying().setVisibility(View.VISIBLE);
			view_MemberCerAdd.getBtn_certifying().setEnabled(false);
			view_MemberCerAdd.getButton_sure().setVisibility(View.GONE);
			view_MemberCerAdd.getTv_hint_certifying().setVisibility(View.VISIBLE);
			break;
		// Declined: the certifying button stays enabled with the re-certify text, and onClick
		// routes its clicks to commit.
		case S_User.STATE_DECLINED://认证被拒绝->再次认证
			view_MemberCerAdd.getBtn_certifying().setVisibility(View.VISIBLE);
			view_MemberCerAdd.getBtn_certifying().setText(R.string.certify_again);
			view_MemberCerAdd.getButton_sure().setVisibility(View.GONE);
			view_MemberCerAdd.getTv_hint_certifying().setVisibility(View.VISIBLE);
			view_MemberCerAdd.getTv_hint_certifying().setText(R.string.hint_declined);
			break;	
		// Passed: submit stays visible but is relabelled, so it resubmits through the same commit
		// path.
		case S_User.STATE_PASSED://认证通过
			view_MemberCerAdd.getButton_sure().setText(R.string.certify_again);
			view_MemberCerAdd.getTv_hint_certifying().setVisibility(View.VISIBLE);
			view_MemberCerAdd.getTv_hint_certifying().setText(R.string.hint_passed);
			break;
		default://其他状态不做处理
			break;
		}
	}
	
	/**
	 * @Title: setListener 
	 * @Description: 设置监听事件
	 */
	private void setListener() {
		view_MemberCerAdd.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_MemberCerAdd.getTextView_identType().setOnClickListener(this);
		view_MemberCerAdd.getTextView_designType().setOnClickListener(this);
		view_MemberCerAdd.getLayout_card().setOnClickListener(this);
		view_MemberCerAdd.getLayout_identFront().setOnClickListener(this);
		view_MemberCerAdd.getLayout_identBeside().setOnClickListener(this);
		view_MemberCerAdd.getButton_sure().setOnClickListener(this);
		// btn_certifying has no case of its own in onClick; it is matched by reference in the
		// default branch.
		view_MemberCerAdd.getBtn_certifying().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
			
		case R.id.identType://选择认证类型
			WheelViewDialogUtil.showAlertSelectOfOne(context, "认证身份", typeList, indexType, new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					// index[0] is zero-based; the code sent is index + 1 and the matching layout
					// is chosen below, e.g. picking the third entry (index 2) sends 3 and shows
					// the designer sections.
					indexType = index[0];
					m_MemberCerAdd.setProfessional(index[0]+1);
					view_MemberCerAdd.getTextView_identType().setText(typeList.get(index[0]));
					switch (index[0]) {
					case 0:
						setViewForType(1);
						break;
					case 1:
						setViewForType(2);
						break;
					case 2:
						setViewForType(3);
						break;
					default:
						break;
					}
				}
			});
			break;
			
		case R.id.designType://设计师类型
			// Always opens at the first entry, whatever designer type is currently set.
			WheelViewDialogUtil.showAlertSelectOfOne(context, "设计师类型", designList, 0, new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					m_MemberCerAdd.setDesignerType(designList.get(index[0]));
					view_MemberCerAdd.getTextView_designType().setText(designList.get(index[0]));
				}
			});
			break;
		
		case R.id.identCardfront://选择身份证前照图片
			// Set before the source dialog opens so the later result can be matched to this slot.
			imageType = 2;
			UploadHeadImgUtil.showAlertDialog(context, new String[]{"相册","拍照"}, new UploadHeadImgUtil.OnSelectWayListener() {
				
				@Override
				public void onSelect(int position) {
					switch (position) {
	                case 0:
	                    Intent i = new Intent(
	                            Intent.ACTION_PICK,
	                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

	                    startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
	                    break;
	                case 1:
	                    // The camera app writes the full image to S_WebBaseInfo.temp through the
	                    // output extra, so its parent directory is created first; the path must
	                    // contain a '/', or lastIndexOf returns -1 and substring throws.
	                    File e = new File(S_WebBaseInfo.temp);
	                    File output = new File(e.getPath().substring(0, e.getPath().lastIndexOf("/")));
	                    if(!output.exists()) {
	                        output.mkdirs();
	                    }
	                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", (Uri)null);
	                    intent.putExtra("output", Uri.fromFile(e));

	                    startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
	                    break;
					}
				}
			});
			break;
			
		case R.id.identCardBeside://选择身份证反照图片
			// Same flow as the front image, but the result goes to the reverse-image slot.
			imageType = 3;
			UploadHeadImgUtil.showAlertDialog(context, new String[]{"相册","拍照"}, new UploadHeadImgUtil.OnSelectWayListener() {
				
				@Override
				public void onSelect(int position) {
					switch (position) {
					case 0:
						Intent i = new Intent(
								Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

						startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
						break;
					case 1:
						File e = new File(S_WebBaseInfo.temp);
						File output = new File(e.getPath().substring(0, e.getPath().lastIndexOf("/")));
						if(!output.exists()) {
							output.mkdirs();
						}
						Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", (Uri)null);
						intent.putExtra("output", Uri.fromFile(e));

						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					}
				}
			});
			break;
			
		case R.id.card://选择名片图片
			// Same flow as the ID images, but the result goes to the business-card slot.
			imageType = 1;
			UploadHeadImgUtil.showAlertDialog(context, new String[]{"相册","拍照"}, new UploadHeadImgUtil.OnSelectWayListener() {
				
				@Override
				public void onSelect(int position) {
					switch (position) {
					case 0:
						Intent i = new Intent(
								Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						
						startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
						break;
					case 1:
						File e = new File(S_WebBaseInfo.temp);
						File output = new File(e.getPath().substring(0, e.getPath().lastIndexOf("/")));
						if(!output.exists()) {
							output.mkdirs();
						}
						Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", (Uri)null);
						intent.putExtra("output", Uri.fromFile(e));
						
						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					}
				}
			});
			break;
			
		case R.id.sure://提交
			commit();
			break;
			
		default:
			if(v == view_MemberCerAdd.getBtn_certifying()){//再次认证
				commit();
			}
			break;
		}
	}
	
	/**
	 * @Title: commit 
	 * @Description: 提交
	 */
	private void commit(){
		String company = view_MemberCerAdd.getEditText_company().getText().toString();
		String awards = view_MemberCerAdd.getEditText_award().getText().toString();
		String cases = view_MemberCerAdd.getEditText_example().getText().toString();
		String expertise = view_MemberCerAdd.getEditText_expertise().getText().toString();
		String identCardNum = view_MemberCerAdd.getEditText_identCardNum().getText().toString();
		String identNum = view_MemberCerAdd.getEditText_identNum().getText().toString();
		String information = view_MemberCerAdd.getEditText_information().getText().toString();
		String name = view_MemberCerAdd.getEditText_name().getText().toString();
		
		// Empty boxes are skipped, so the model keeps whatever value it already held for that
		// field; emptying a box never clears it.
		if(!company.equals("")){
			m_MemberCerAdd.setCompany(company);
		}
		if(!awards.equals("")){
			m_MemberCerAdd.setAwards(awards);
		}
		if(!cases.equals("")){
			m_MemberCerAdd.setDesignCase(cases);
		}
		if(!expertise.equals("")){
			m_MemberCerAdd.setAreasOfSpecificity(expertise);
		}
		if(!identCardNum.equals("")){
			m_MemberCerAdd.setIdCardNumber(identCardNum);
		}
		if(!identNum.equals("")){
			m_MemberCerAdd.setPractisingCertificateNo(identNum);
		}
		if(!information.equals("")){
			m_MemberCerAdd.setPersonalIntroduction(information);
		}
		if(!name.equals("")){
			m_MemberCerAdd.setRealName(name);
		}
		
		//加载进度条提示用户
		progressDialog.show();
		
		// On success a toast is shown and the screen closes; the progress dialog is dismissed in
		// onEnd whether the request succeeds or fails.
		new TuMemberCerAdd(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();;
				finish();
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				progressDialog.dismiss();
			}
		}, m_MemberCerAdd).post();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Snapshot of the slot at the moment the result arrives; if the upload callback runs
		// later, a tap on another slot in between would otherwise change where the URL is stored.
		final int slot = imageType;
		PhotoActivityResultUtil.photosOnActivityResult(context, requestCode, resultCode, data, new UFM_HeadImage.ImageCommitListener() {
			
			@Override
			public void commit(List<String> imageUrlList) {
				// A null list means the upload failed: a toast is shown and the model keeps its
				// previous path for this slot.
				if (imageUrlList == null) {
					Toast.makeText(context, "一张图片上传失败", Toast.LENGTH_SHORT).show();
					return;
				}
				// Only the first URL is used, as one image is picked per slot.
				String imagePath = imageUrlList.get(0);
				switch (slot) {
				case 1:
					m_MemberCerAdd.setBusinessCard(imagePath);
					break;
				case 2:
					m_MemberCerAdd.setIdCardFrontImagePath(imagePath);
					break;
				case 3:
					m_MemberCerAdd.setIdCardReverseImagePath(imagePath);
					break;

				default:
					break;
				}
			}
			
			@Override
			public void bitmapLocal(Bitmap bitmap,String path) {
				switch (slot) {
				case 1:
					view_MemberCerAdd.getTextView_cardHint().setVisibility(View.GONE);
					view_MemberCerAdd.getImageView_card().setVisibility(View.VISIBLE);
					view_MemberCerAdd.getImageView_card().setImageBitmap(bitmap);
					break;
				case 2:
					view_MemberCerAdd.getTextView_identFrontHint().setVisibility(View.GONE);
					view_MemberCerAdd.getImageView_identFront().setVisibility(View.VISIBLE);
					view_MemberCerAdd.getImageView_identFront().setImageBitmap(bitmap);
					break;
				case 3:
					view_MemberCerAdd.getTextView_identBesideHint().setVisibility(View.GONE);
					view_MemberCerAdd.getImageView_identBeside().setVisibility(View.VISIBLE);
					view_MemberCerAdd.getImageView_identBeside().setImageBitmap(bitmap);
					break;

				default:
					break;
				}
			}
		});
	}
	
	/**
	 * @Title: setViewForType 
	 * @Description: 根据不同的类型决定隐藏或显示不同的界面区域
	 */
	private void setViewForType(int vocation){
		// Type 1 shows only specialty, type 2 hides all three optional sections, and type 3 shows
		// design case, specialty and designer type; any other value leaves visibility unchanged.
		switch (vocation) {
		case 1:
			view_MemberCerAdd.getLayout_designCase().setVisibility(View.GONE);
			view_MemberCerAdd.getLayout_speciality().setVisibility(View.VISIBLE);
			view_MemberCerAdd.getLayout_designerType().setVisibility(View.GONE);
			break;
		case 2:
			view_MemberCerAdd.getLayout_designCase().setVisibility(View.GONE);
			view_MemberCerAdd.getLayout_speciality().setVisibility(View.GONE);
			view_MemberCerAdd.getLayout_designerType().setVisibility(View.GONE);
			break;
			
		case 3:
			view_MemberCerAdd.getLayout_designCase().setVisibility(View.VISIBLE);
			view_MemberCerAdd.getLayout_speciality().setVisibility(View.VISIBLE);
			view_MemberCerAdd.getLayout_designerType().setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
}
