/*
 * Activity for the second page of publishing a second-hand house for sale (发布二手房第二页). It fills an
 * M_PublishSaleHouse model from wheel pickers, sub-activities and text fields, and prefills the
 * form when a W_SaleHouse arrives in the intent. Grid photos chosen from the album are uploaded
 * through QiniuUtil while the user keeps editing; the imageCnt and handledCnt counters track those
 * uploads, and imageUrlList collects the resulting URLs. The ImageType field decides whether a
 * photo result goes to the grid, the land image or the house image. On submit, commit validates
 * the form and waits for pending uploads. It then posts the image URLs through TuImageInfoAdd, and
 * only after that succeeds posts the listing through TuPublishSaleHouseSecond.
 */
package com.alnonor.shht.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.libs.util.DensityUtil;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.albums.Activity_Albums;
import com.alnonor.shht.activity.albums.Activity_ChoicePhotos;
import com.alnonor.shht.constant.S_WebBaseInfo;
import com.alnonor.shht.customv_view.Item_Image;
import com.alnonor.shht.model.M_PublishSaleHouse;
import com.alnonor.shht.model.publish.M_Publish;
import com.alnonor.shht.model.screening.M_Data;
import com.alnonor.shht.qiniu.UFM_HeadImage.ImageCommitListener;
import com.alnonor.shht.util.CityPartionsUtil;
import com.alnonor.shht.util.ErrorDialogUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.PhotoActivityResultUtil;
import com.alnonor.shht.util.PhotosTagUtil;
import com.alnonor.shht.util.QiniuUtil;
import com.alnonor.shht.util.UploadHeadImgUtil;
import com.alnonor.shht.util.UploadHeadImgUtil.OnSelectWayListener;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_PublishSaleHouseSecond;
import com.alnonor.shht.webinterface.TuImageInfoAdd;
import com.alnonor.shht.webinterface.TuPublishSaleHouseSecond;
import com.alnonor.shht.webinterface.model.W_ImageInfoAdd;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 发布二手房第二页
 */
public class Activity_PublishSaleHouseSecond extends Activity_Base implements OnClickListener {
	/**
	 * Wraps the inflated layout; every text field, picker label and photo layout is reached
	 * through its getters.
	 */
	private View_PublishSaleHouseSecond view_PublishSaleHouseSecond;
	/**
	 * Model that is sent on submit. Pickers, results and initView fill it, and commit reads it
	 * back for validation.
	 */
	private M_PublishSaleHouse m_PublishSaleHouse;
	/**
	 * Supplies the option lists for every picker, plus an index list that remembers wheel
	 * positions between openings.
	 */
	private M_Publish m_Publish;
	/**
	 * Request codes matched in onActivityResult; the three values differ from each other and from
	 * the local photo and Albums codes.
	 */
	public final static int PublishFacility = 65536+16;
	public final static int PublishFeature = 65536+32;
	public static final int CommunitySearch = 65536+48;
	/**
	 * Holds the floor dialog so its onSave can dismiss it only when the selection is valid.
	 */
	private Dialog dialog;
	private W_SaleHouse w_SaleHouse;
	/**
	 * Facility and feature options with their selection flags. They start all unselected and are
	 * replaced by the list Activity_Lower returns.
	 */
	private ArrayList<M_Data> facility;
	private ArrayList<M_Data> feature;
	/**
	 * URLs sent on submit, joined with commas: the loaded listing's own photos first, then
	 * uploaded grid photos in arrival order.
	 */
	private List<String> imageUrlList;
	/**
	 * Local paths of the grid photos added on this page only; thumbnails and the
	 * Activity_ChoicePhotos positions are based on this list.
	 */
	private ArrayList<String> filePathList;
	private int handledCnt = 0; // 用于已经处理完成的图片张数(包扩已和七牛相关的操作)
	private int imageCnt = 0; // 所有图片的数量
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view must exist before initVariable, because initView and the footer code write
		// straight into it.
		view_PublishSaleHouseSecond = new View_PublishSaleHouseSecond(context);
		setContentView(view_PublishSaleHouseSecond.getView());
		initVariable();
		setListener();
	}

	private void initVariable() {
		// When the caller passes a listing under "SaleHouseDetail", initView copies it into the
		// form and the model; otherwise the form starts blank.
		w_SaleHouse = (W_SaleHouse) getIntent().getSerializableExtra("SaleHouseDetail");
		m_PublishSaleHouse = new M_PublishSaleHouse();
		
		imageUrlList = new ArrayList<String>();
		filePathList = new ArrayList<String>();
		if(w_SaleHouse != null){
			m_PublishSaleHouse.setTableId(w_SaleHouse.getTableId());
			initView();
		}
		// A "tableId" extra, when present, overrides the id taken from the listing; getIntExtra
		// returns -1 when the extra is missing.
		Integer tableId = getIntent().getIntExtra("tableId", -1);
		if(tableId != -1){
			m_PublishSaleHouse.setTableId(tableId);
		}
		
		// Each option gets its own M_Data with the selection flag off, so Activity_Lower opens
		// with nothing ticked on the first visit.
		m_Publish = new M_Publish(context);
		facility = new ArrayList<M_Data>();
		for(int i=0;i<m_Publish.getSurround().size();i++){
			M_Data m = new M_Data(m_Publish.getSurround().get(i), false);
			facility.add(m);
		}
		feature = new ArrayList<M_Data>();
		for(int i=0;i<m_Publish.getFeature().size();i++){
			M_Data m = new M_Data(m_Publish.getFeature().get(i), false);
			feature.add(m);
		}
		// The footer goes in as the last child of the photo layout. Later code removes that last
		// child and appends a rebuilt tag view, so it must stay at the end.
		view_PublishSaleHouseSecond.getLayout_photos().addView(
				PhotosTagUtil.addFootView(context, DensityUtil.getScreenWidth(context), footListener));
	}
	
	private void initView(){
		
		// The villa choice also shows the garden-area row, whose value commit parses only when it
		// is non-empty.
		if(w_SaleHouse.getHouseType().equals("别墅")){
			view_PublishSaleHouseSecond.getRadioButton_villa().setChecked(true);
			m_PublishSaleHouse.setHouseType("别墅");
			view_PublishSaleHouseSecond.getLayout_garden().setVisibility(View.VISIBLE);
		}else{
			view_PublishSaleHouseSecond.getRadioButton_normal().setChecked(true);
			m_PublishSaleHouse.setHouseType("普通住宅");
			view_PublishSaleHouseSecond.getLayout_garden().setVisibility(View.GONE);
		}
		
		// The stored description is passed through OtherUtil.base64DecodeHtml before display;
		// commit stores Html.toHtml of the edited text.
		view_PublishSaleHouseSecond.getEditText_discription().setText(OtherUtil.base64DecodeHtml(w_SaleHouse.getTheDescription()));
		view_PublishSaleHouseSecond.getEditText_theTitle().setText(w_SaleHouse.getTheTitle());
		view_PublishSaleHouseSecond.getEditText_square().setText(w_SaleHouse.getSquare().toString());
		view_PublishSaleHouseSecond.getEditText_money().setText(w_SaleHouse.getTotalPrice().toString());
		view_PublishSaleHouseSecond.getTextView_area().setText(w_SaleHouse.getAreaName()+w_SaleHouse.getBusinessAreaName());
		view_PublishSaleHouseSecond.getTextView_compound().setText(w_SaleHouse.getCommunityName());
		view_PublishSaleHouseSecond.getTextView_build().setText(w_SaleHouse.getDong()+"栋"+w_SaleHouse.getUnit()+"单元"+w_SaleHouse.getShi()+"室");
		view_PublishSaleHouseSecond.getTextView_house().setText(w_SaleHouse.getRoom()+"室"+w_SaleHouse.getHall()+"厅"+w_SaleHouse.getToilet()+"卫");
		view_PublishSaleHouseSecond.getTextView_floor().setText("第"+w_SaleHouse.getTheFloor()+"层，共"+w_SaleHouse.getTotalFloor()+"层");
		view_PublishSaleHouseSecond.getTextView_orientation().setText(w_SaleHouse.getOrientation());
		view_PublishSaleHouseSecond.getTextView_finishDegree().setText(w_SaleHouse.getFinishDegree());
		view_PublishSaleHouseSecond.getTextView_facility().setText(w_SaleHouse.getFacility());
		view_PublishSaleHouseSecond.getTextView_feature().setText(w_SaleHouse.getFeature());
		view_PublishSaleHouseSecond.getTextView_buildType().setText(w_SaleHouse.getBuildingType());
		view_PublishSaleHouseSecond.getTextView_propertyType().setText(w_SaleHouse.getPropertyType());
		
		// Land and house images load from their stored paths; a new pick replaces the bitmap here
		// and the path in the model.
		App.finalBitmap.display(view_PublishSaleHouseSecond.getImageView_land(),w_SaleHouse.getLandImagePath());
		App.finalBitmap.display(view_PublishSaleHouseSecond.getImageView_house(),w_SaleHouse.getHouseImagePath());

		
		if(w_SaleHouse.getImageList() != null && w_SaleHouse.getImageList().size() > 0){
			// Each existing photo is inserted at position 0, so the views show in reverse list
			// order, while imageUrlList keeps the original order ahead of any new uploads.
			for(int i=0;i<w_SaleHouse.getImageList().size();i++){
			//添加图片
				Item_Image item = new Item_Image(context) ;
				App.finalBitmap.display(item.getImage(), w_SaleHouse.getImageList().get(i).getImagePath());
				view_PublishSaleHouseSecond.getLayout_photos().addView(item,0);
				imageUrlList.add(w_SaleHouse.getImageList().get(i).getImagePath());
			}
		}
		
		
		// Copying every field into the model lets commit's null checks pass without the user
		// reopening each picker.
		m_PublishSaleHouse.setTableId(w_SaleHouse.getTableId());
		m_PublishSaleHouse.setAreaId(w_SaleHouse.getAreaId());
		// Without a community object, both community id and name stay null, and commit asks the
		// user to choose one.
		if(w_SaleHouse.getCommunity() != null){
			m_PublishSaleHouse.setCommunityId(w_SaleHouse.getCommunity().getTableId());
			m_PublishSaleHouse.setCommunityName(w_SaleHouse.getCommunityName());
		}
		m_PublishSaleHouse.setBusinessAreaId(w_SaleHouse.getBusinessAreaId());
		m_PublishSaleHouse.setDong(w_SaleHouse.getDong());
		m_PublishSaleHouse.setHall(w_SaleHouse.getHall());
		m_PublishSaleHouse.setShi(w_SaleHouse.getShi());
		m_PublishSaleHouse.setRoom(w_SaleHouse.getRoom());
		m_PublishSaleHouse.setUnit(w_SaleHouse.getUnit());
		m_PublishSaleHouse.setToilet(w_SaleHouse.getToilet());
		m_PublishSaleHouse.setTheFloor(w_SaleHouse.getTheFloor());
		m_PublishSaleHouse.setTotalFloor(w_SaleHouse.getTotalFloor());

		m_PublishSaleHouse.setOrientation(w_SaleHouse.getOrientation());
		m_PublishSaleHouse.setTotalPrice(w_SaleHouse.getTotalPrice());
		m_PublishSaleHouse.setSquare(w_SaleHouse.getSquare());
		m_PublishSaleHouse.setFinishDegree(w_SaleHouse.getFinishDegree());
		m_PublishSaleHouse.setFacility(w_SaleHouse.getFacility());
		m_PublishSaleHouse.setFeature(w_SaleHouse.getFeature());
		m_PublishSaleHouse.setTheTitle(w_SaleHouse.getTheTitle());
		m_PublishSaleHouse.setBuildingType(w_SaleHouse.getBuildingType());
		m_PublishSaleHouse.setPropertyType(w_SaleHouse.getPropertyType());
		m_PublishSaleHouse.setPropertyFee(w_SaleHouse.getPropertyFee());
		m_PublishSaleHouse.setLandImagePath(w_SaleHouse.getLandImagePath());
		m_PublishSaleHouse.setHouseImagePath(w_SaleHouse.getHouseImagePath());
	}

	private void setListener() {
		view_PublishSaleHouseSecond.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_PublishSaleHouseSecond.getButton_sure().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_compound().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_house().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_floor().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_finishDegree().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_facility().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_feature().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_build().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_area().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_orientation().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_buildType().setOnClickListener(this);
		view_PublishSaleHouseSecond.getTextView_propertyType().setOnClickListener(this);
		view_PublishSaleHouseSecond.getImageView_house().setOnClickListener(this);
		view_PublishSaleHouseSecond.getImageView_land().setOnClickListener(this);
		
		// Keeps the model's house type and the garden row in step with the villa and normal radio
		// buttons.
		view_PublishSaleHouseSecond.getRadioGroup_type().setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.villa) {
					m_PublishSaleHouse.setHouseType("别墅");
					view_PublishSaleHouseSecond.getLayout_garden().setVisibility(View.VISIBLE);;
				}else {
					m_PublishSaleHouse.setHouseType("普通住宅");
					view_PublishSaleHouseSecond.getLayout_garden().setVisibility(View.GONE);
				}
				m_PublishSaleHouse.setHouseType((checkedId == R.id.villa)?"别墅":"普通住宅");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			commit();
			break;
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.houseImage:
			// ImageType is set before the picker opens; the shared callbacks in onActivityResult
			// read it to route the result to the house image.
			ImageType = 2;
			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册", "拍照" },
					new OnSelectWayListener() {

						@Override
						public void onSelect(int position) {
							switch (position) {
							case 0:
								// A gallery pick comes back under PIC_Select_CODE_ImageFromLoacal
								// and is handled by PhotoActivityResultUtil in onActivityResult.
								Intent i=new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal); 
								break;
							case 1:
								File image=new File(S_WebBaseInfo.temp);
								
								// The camera writes to S_WebBaseInfo.temp. The text before its
								// last '/' is that file's directory, which is created first if
								// missing.
								File files=new File(image.getPath().substring(0, image.getPath().lastIndexOf("/")));
								
								if(!files.exists()){
									files.mkdirs();
								}
								Intent intent=new Intent("android.media.action.IMAGE_CAPTURE",null);
								intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
								startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
								break;
							default:
								break;
							}
						}
					});
			break;
		case R.id.propertyType:
			// Single-wheel picker starting at position 0; the chosen string goes to both the label
			// and the model.
			WheelViewDialogUtil.showAlertSelectOfOne(context, "物业类别", m_Publish.getPropertyType(),  0, new WheelViewDialogUtil.OnSaveListener() {
				
				@Override
				public void onSave(Integer[] index) {
					view_PublishSaleHouseSecond.getTextView_propertyType().setText(m_Publish.getPropertyType().get(index[0]));
					m_PublishSaleHouse.setPropertyType(m_Publish.getPropertyType().get(index[0]));
				}
			});
			break;
		case R.id.buildingType:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "建筑类型", m_Publish.getBuildingTypes(),  0, new WheelViewDialogUtil.OnSaveListener() {
				
				@Override
				public void onSave(Integer[] index) {
					view_PublishSaleHouseSecond.getTextView_buildType().setText(m_Publish.getBuildingTypes().get(index[0]));
					m_PublishSaleHouse.setBuildingType(m_Publish.getBuildingTypes().get(index[0]));
				}
			});
			break;
		case R.id.area:
			CityPartionsUtil.showCityList(context,m_Publish.getAreas(), "区域",m_Publish.getBusinessAreas(),new CityPartionsUtil.resultListener()
			{
				@Override
				public void result(Integer[] index) {
					// An index of -1 in either column means no choice was made, so nothing is
					// stored.
					if(index[0]==-1||index[1]==-1)
					{
						Toast.makeText(context, "您没有选择区域，请重新选择", Toast.LENGTH_SHORT).show();
						return;
					}
					// The area and business-area ids are read from getCityPartitions at the same
					// indices as the name lists, so those lists must line up.
					view_PublishSaleHouseSecond.getTextView_area().setText(m_Publish.getAreas().get(index[0]) + m_Publish.getBusinessAreas().get(index[0]).get(index[1]));
					m_PublishSaleHouse.setAreaId(m_Publish.getCityPartitions().get(index[0]).getTableId());
					m_PublishSaleHouse.setBusinessAreaId(m_Publish.getCityPartitions().get(index[0]).getBusinessAreaSet().get(index[1]).getTableId());
				}
			});
			break;
		case R.id.compound:
			// Community search is scoped by area, so an area must be chosen first; the result
			// arrives under CommunitySearch.
			if(m_PublishSaleHouse.getAreaId() == null){
				Toast.makeText(context, "区域还没有选择", Toast.LENGTH_SHORT).show();
				return;
			}
			startActivityForResult(new Intent(context,Activity_CommunitySearch.class).putExtra("areaId", m_PublishSaleHouse.getAreaId()), CommunitySearch);
			break;
		case R.id.buildnum:
			// Slots 10 to 12 of the index list remember the wheel positions, so the next opening
			// starts where the user left off.
			WheelViewDialogUtil.showAlertSelectOfThree(context, "楼栋号", new List[] { m_Publish.getDong(), m_Publish.getUnit(), m_Publish.getShi() }, 
					new Integer[] { m_Publish.getIndex().get(10), m_Publish.getIndex().get(11), m_Publish.getIndex().get(12) }, new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					m_Publish.getIndex().set(10, index[0]);
					m_Publish.getIndex().set(11, index[1]);
					m_Publish.getIndex().set(12, index[2]);
					view_PublishSaleHouseSecond.getTextView_build().setText(m_Publish.getDong().get(index[0]) + m_Publish.getUnit().get(index[1]) + m_Publish.getShi().get(index[2]));
					// Positions are stored 1-based as strings; for example, picking the third unit
					// (index 2) stores unit "3".
					m_PublishSaleHouse.setDong((index[0] + 1) + "");
					m_PublishSaleHouse.setUnit((index[1] + 1) + "");
					m_PublishSaleHouse.setShi((index[2] + 1) + "");
				}
			});
			break;
		case R.id.house:
			// Slots 0 to 2 of the index list hold the room, hall and toilet wheel positions.
			WheelViewDialogUtil.showAlertSelectOfThree(context, "户型", new List[] { m_Publish.getRooms(), m_Publish.getHalls(), m_Publish.getToilets() }, 
					new Integer[] { m_Publish.getIndex().get(0), m_Publish.getIndex().get(1), m_Publish.getIndex().get(2) }, new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					m_Publish.getIndex().set(0, index[0]);
					m_Publish.getIndex().set(1, index[1]);
					m_Publish.getIndex().set(2, index[2]);
					view_PublishSaleHouseSecond.getTextView_house().setText(m_Publish.getRooms().get(index[0]) + m_Publish.getHalls().get(index[1]) + m_Publish.getToilets().get(index[2]));
					// The room count is stored as index + 1, while hall and toilet store the raw
					// index; picking the first entry of each stores room 1, hall 0, toilet 0.
					m_PublishSaleHouse.setRoom(index[0] + 1);
					m_PublishSaleHouse.setHall(index[1]);// 厅
					m_PublishSaleHouse.setToilet(index[2]);// 卫生间
				}
			});
			break;
		case R.id.floor:
			dialog = WheelViewDialogUtil.showAlertSelectOfTwo(context, "楼层", new List[] { m_Publish.getFloors(), m_Publish.getTotalFloors() },
					new Integer[] { m_Publish.getIndex().get(3), m_Publish.getIndex().get(4), m_Publish.getIndex().get(5) }, new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					// For example, a floor index of 5 with a total-floor index of 3 shows the
					// error and leaves the dialog open; equal indices are accepted.
					if(index[0] > index[1]){
						ErrorDialogUtil.showAlertError(context, "错误", "所在楼层应小于总楼层，请重新选择");
					}else{
						view_PublishSaleHouseSecond.getTextView_floor().setText(m_Publish.getFloors().get(index[0]) + "，" + m_Publish.getTotalFloors().get(index[1]));
						// Both floors are stored 1-based, so indices 2 and 9 become floor 3 of 10.
						m_PublishSaleHouse.setTheFloor((index[0] + 1));
						m_PublishSaleHouse.setTotalFloor((index[1] + 1));
						dialog.dismiss();
					}
				}
			});
			break;
			case R.id.orientation:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "朝向", m_Publish.getOrientation(),0, new WheelViewDialogUtil.OnSaveListener() {
				
				@Override
				public void onSave(Integer[] index) {
					view_PublishSaleHouseSecond.getTextView_orientation().setText(m_Publish.getOrientation().get(index[0]));
					m_PublishSaleHouse.setOrientation(m_Publish.getOrientation().get(index[0]));
				}
			});
			break;
		case R.id.degree:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "装修程度", m_Publish.getDegrees(),  0, new WheelViewDialogUtil.OnSaveListener() {
				
				@Override
				public void onSave(Integer[] index) {
					view_PublishSaleHouseSecond.getTextView_finishDegree().setText(m_Publish.getDegrees().get(index[0]));
					m_PublishSaleHouse.setFinishDegree(m_Publish.getDegrees().get(index[0]));
				}
			});			
			break;
		case R.id.facility:
			// The current option list, with its flags, goes to Activity_Lower; the edited list
			// returns under "CONTENT" with PublishFacility.
			startActivityForResult(new Intent(context,Activity_Lower.class).putExtra("CONTENT", facility).putExtra("TITLE", "房屋配置"), PublishFacility); 
			break;
		case R.id.feature:
			startActivityForResult(new Intent(context,Activity_Lower.class).putExtra("CONTENT", feature).putExtra("TITLE", "房屋特色"), PublishFeature); 
			break;
		case R.id.landImage:
			// Routes the next photo result to the land image.
			ImageType = 1;
			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册", "拍照" },
			new OnSelectWayListener() {

				@Override
				public void onSelect(int position) {
					switch (position) {
					case 0:
						Intent i=new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal); 
						break;
					case 1:
						File image=new File(S_WebBaseInfo.temp);
						
						File files=new File(image.getPath().substring(0, image.getPath().lastIndexOf("/")));
						
						if(!files.exists()){
							files.mkdirs();
						}
						Intent intent=new Intent("android.media.action.IMAGE_CAPTURE",null);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					default:
						break;
					}
				}
			});
			break;
		}
	}
	
	private void commit(){
		// The checks run in form order, and the first failure shows its prompt and stops the
		// submit.
		if(m_PublishSaleHouse.getAreaId() == null || m_PublishSaleHouse.getBusinessAreaId() == null){
			Toast.makeText(context, "请选择区域", Toast.LENGTH_SHORT).show();
			return;
		}
		// Either a community id or a typed community name is enough; only both being null blocks
		// the submit.
		if(m_PublishSaleHouse.getCommunityId() == null && m_PublishSaleHouse.getCommunityName() == null){
			Toast.makeText(context, "请选择小区", Toast.LENGTH_SHORT).show();
			return;
		}
		if(m_PublishSaleHouse.getDong() == null){
			Toast.makeText(context, "请选择楼栋号", Toast.LENGTH_SHORT).show();
			return;
		}
		if(m_PublishSaleHouse.getRoom() == null){
			Toast.makeText(context, "请选择户型", Toast.LENGTH_SHORT).show();
			return;							
		}
		if(m_PublishSaleHouse.getTheFloor() == null){
			Toast.makeText(context, "请选择楼层", Toast.LENGTH_SHORT).show();
			return;
		}
		if(m_PublishSaleHouse.getFinishDegree() == null){
			Toast.makeText(context, "请选择装修程度", Toast.LENGTH_SHORT).show();
			return;
		}
		if(m_PublishSaleHouse.getFacility() == null){
			Toast.makeText(context, "请选择周边配置", Toast.LENGTH_SHORT).show();
			return;
		}
		if(m_PublishSaleHouse.getFeature() == null){
			Toast.makeText(context, "请选择房源特色", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The typed fields are read only after every picker check has passed.
		String square = view_PublishSaleHouseSecond.getEditText_square().getText().toString();
		String totalPrice = view_PublishSaleHouseSecond.getEditText_money().getText().toString();
		String theTitle = view_PublishSaleHouseSecond.getEditText_theTitle().getText().toString();
		Spanned text = view_PublishSaleHouseSecond.getEditText_discription().getText(); // 用于获取详细描述的富文本
		String gardenSquare = view_PublishSaleHouseSecond.getEditText_gardenSquare().getText().toString();
		
		if(square.equals("")){
			Toast.makeText(context, "请填写面积", Toast.LENGTH_SHORT).show();
			return;					
		}
		m_PublishSaleHouse.setSquare(Double.parseDouble(square));
		if(!gardenSquare.equals("")){
			m_PublishSaleHouse.setGardenSquare(Double.parseDouble(gardenSquare));
		}
		if(totalPrice.equals("")){
			Toast.makeText(context, "请填写价格", Toast.LENGTH_SHORT).show();
			return;		
		}
		m_PublishSaleHouse.setTotalPrice(Double.parseDouble(totalPrice));
		if(theTitle.equals("")){
			Toast.makeText(context, "请填写描述标题", Toast.LENGTH_SHORT).show();
			return;		
		}
		m_PublishSaleHouse.setTheTitle(theTitle);
		if(text.toString().equals("")){
			Toast.makeText(context, "请填写描述详情", Toast.LENGTH_SHORT).show();
			return;		
		}
		// The description is stored as HTML produced from the edited rich text.
		m_PublishSaleHouse.setTheDescription(Html.toHtml(text));
		
		// If grid uploads are still pending, the progress dialog opens here, and its showing state
		// becomes the signal for the waiting branch below.
		if(handledCnt < imageCnt)
			progressDialog.show(getString(R.string.wait_prompt));
		// The missing-photo prompt applies only when nothing is pending; with uploads still
		// running, an empty URL list does not block the submit.
		if(!progressDialog.isShowing()&&imageUrlList.size()==0) {
			Toast.makeText(context, "请上传图片", Toast.LENGTH_SHORT).show();
			return;
		}
		
		m_PublishSaleHouse.setRealHouseOperator("add");
		// A Timer polls once per second, starting at once, until the upload callbacks have counted
		// every image; then it stops and posts the images.
		if(progressDialog.isShowing()) {
			// 等待七牛上传全部处理完再提交
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {

				@Override
				public void run() {
					if(handledCnt >= imageCnt) {
						timer.cancel();
						commitImage();
					}
				}
			};
			timer.schedule(task, 0, 1000);
		}
		else {
			// With nothing pending, the dialog opens here, and the chain of commitImage then
			// commitContent dismisses it.
			progressDialog.show(getString(R.string.wait_prompt));
			commitImage();
		}
	}
	
	/**
	 * Last step of the submit chain, called only from commitImage after the image post succeeds.
	 */
	private void commitContent() {
		TuPublishSaleHouseSecond tu = new TuPublishSaleHouseSecond(new SHHTAjaxCallBack(context) {
			// isOk is set only in resultSuccess, so onEnd shows the failure prompt only when no
			// success result came back.
			boolean isOk = false;
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				isOk = true;
				// The success page gets "Publish" 0 and the model's table id, and this page
				// closes.
				startActivity(new Intent(context, Activity_PublishSuccess.class).putExtra("Publish", 0).putExtra("table_id", m_PublishSaleHouse.getTableId()));
				finish();
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				// The progress dialog from commit is closed here whatever the outcome.
				progressDialog.dismiss();
				if(!isOk) {
					Toast.makeText(context, getString(R.string.hint_fail_publish), Toast.LENGTH_SHORT).show();
				}
			}
			
		}, m_PublishSaleHouse);
		tu.post();
	}
	
	private void commitImage(){
		// Joins the URLs with commas and no trailing separator; for example, ["a","b","c"] becomes
		// "a,b,c", and an empty list gives "".
		StringBuffer images = new StringBuffer();
		for(int i = 0; i < imageUrlList.size(); i++){
			if(i != (imageUrlList.size() - 1)) {
				images.append(imageUrlList.get(i) + ",");
			}else{
				images.append(imageUrlList.get(i));
			}
		}
		TuImageInfoAdd tu = new TuImageInfoAdd(new SHHTAjaxCallBack(context) {
			boolean isOk = false;
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				isOk = true;
				W_ImageInfoAdd w = TuImageInfoAdd.getSuccessResult(jsonStr);
				// The first id the image post returns becomes the cover image, and only then is
				// the listing posted.
				m_PublishSaleHouse.setCoverImage(w.getImageInfoIdList().get(0));
				commitContent();
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				// On failure the chain stops here, so the dialog must be closed in this method; on
				// success commitContent closes it.
				if(!isOk) {
					progressDialog.dismiss();
					Toast.makeText(context, getString(R.string.hint_fail_publish), Toast.LENGTH_SHORT).show();
				}
			}
		}, "SaleHouse", m_PublishSaleHouse.getTableId(), images.toString());
		tu.post();
	}
	
	/**
	 * Local request codes for the photo editor and the album picker, both handled in
	 * onActivityResult.
	 */
	private static final int photo = 34;
	private static final int Albums = 33;
	OnClickListener itemListener=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The clicked tag's index is its position in filePathList; Activity_ChoicePhotos
			// returns positions to delete under "delete".
			int index=((Item_Image)v).getIndex();
			
			startActivityForResult(new Intent(context,
					Activity_ChoicePhotos.class)
					.putExtra("list", filePathList)
					.putExtra("index", index), photo);
		}
	};
	OnClickListener footListener = new OnClickListener() {		
		@Override
		public void onClick(View v) {
			// Routes results to the photo grid. An album pick returns a list of paths under
			// Albums; a camera shot goes through PhotoActivityResultUtil.
			ImageType = 0;
			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册", "拍照" },
					new OnSelectWayListener() {

						@Override
						public void onSelect(int position) {
							switch (position) {
							case 0:
								Intent intent=new Intent(context,Activity_Albums.class);
								startActivityForResult(intent, Albums); 
								Toast.makeText(context, "相册", Toast.LENGTH_SHORT).show();
                                break;
							case 1:
								File image=new File(S_WebBaseInfo.temp);
								
								File files=new File(image.getPath().substring(0, image.getPath().lastIndexOf("/")));
								
								if(!files.exists()){
									files.mkdirs();
								}
								Intent i=new Intent("android.media.action.IMAGE_CAPTURE",null);
								i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
								startActivityForResult(i, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
								break;
							default:
								break;
							}
						}
					});
		}
	};
	
	/**
	 * Set just before each picker opens and read when its result arrives, so the most recently
	 * opened picker decides where a result goes.
	 */
	private int ImageType = 0; // 0 photos 1 landImagePath 2 houseImagePath
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is handed to PhotoActivityResultUtil first; the request-code branches below
		// also run whenever resultCode is RESULT_OK.
		PhotoActivityResultUtil.photosOnActivityResult(context,requestCode, resultCode,
				data, new ImageCommitListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void commit(List<String> imageUrlList) {
						// A null list marks a failed upload; otherwise only the first URL is used.
						if (imageUrlList == null) {
							Toast.makeText(context, "一张图片上传失败", Toast.LENGTH_SHORT).show();
							return;
						}
						String imagePath = imageUrlList.get(0);
						switch (ImageType) {
						case 0:
							// A grid photo taken with the camera goes straight into the URL list;
							// it does not change imageCnt or handledCnt.
							Activity_PublishSaleHouseSecond.this.imageUrlList.add(imagePath);
							break;
						case 1:
							m_PublishSaleHouse.setLandImagePath(imagePath);
							break;
						case 2:
							m_PublishSaleHouse.setHouseImagePath(imagePath);
							break;
						default:
							break;
						}
					}


					@Override
					public void bitmapLocal(Bitmap bitmap, String path) {
						switch (ImageType) {
						case 0:
							// The photo grid after the listing's own photos is rebuilt from
							// filePathList each time, reloading a thumbnail for every path.
							filePathList.add(path);
							List<Bitmap> mapList = new ArrayList<Bitmap>();
							for(int i=0;i<filePathList.size();i++){
								Bitmap b = PhotosTagUtil.setThumbBitmap(filePathList.get(i));
								mapList.add(b);
							}
							// The last child is the footer or the tag view from initVariable or an
							// earlier rebuild, so removing it before appending keeps exactly one
							// at the end.
							view_PublishSaleHouseSecond.getLayout_photos().removeViewAt(view_PublishSaleHouseSecond.getLayout_photos().getChildCount() - 1);
							view_PublishSaleHouseSecond.getLayout_photos().addView(PhotosTagUtil.addTagView(context, mapList,DensityUtil.getScreenWidth(context),itemListener,footListener));
							break;
						case 1:
							// Land and house images show the local bitmap right away, while the
							// commit callback stores their uploaded paths.
							view_PublishSaleHouseSecond.getImageView_land().setImageBitmap(bitmap);
					
							break;
						case 2:
							view_PublishSaleHouseSecond.getImageView_house().setImageBitmap(bitmap);
							break;
						default:
							break;
						}
					}

				});
		
		if (resultCode == RESULT_OK) {
			if (requestCode == PublishFacility){
				StringBuffer buf;
				// The returned list replaces the old one, so the ticks carry over to the next
				// opening of Activity_Lower.
				facility = (ArrayList<M_Data>) data.getSerializableExtra("CONTENT");
				buf = new StringBuffer();
				for(int i=0;i<facility.size();i++){
					// A comma is added only before a selected item that follows an earlier one.
					// For example, A on, B off, C on gives "A,C"; with nothing ticked the result
					// is "", which passes commit's null check.
					if(buf.length() != 0&&facility.get(i).isSelector())
						buf.append(",");
					if(facility.get(i).isSelector())
						buf.append(facility.get(i).getStr());
				}
				view_PublishSaleHouseSecond.getTextView_facility().setText(buf.toString());
				m_PublishSaleHouse.setFacility(buf.toString());
			}
			if (requestCode == PublishFeature) {
				StringBuffer buf;
				feature = (ArrayList<M_Data>) data.getSerializableExtra("CONTENT");
				buf = new StringBuffer();
				for(int i=0;i<feature.size();i++){
					if(buf.length() != 0&&feature.get(i).isSelector())
						buf.append(",");
					if(feature.get(i).isSelector())
						buf.append(feature.get(i).getStr());
				}
				view_PublishSaleHouseSecond.getTextView_feature().setText(buf.toString());
				m_PublishSaleHouse.setFeature(buf.toString());				
			}
			if (requestCode == CommunitySearch) {
				// A missing id (-1) becomes null while the name is kept, and commit accepts a name
				// on its own.
				Integer communityId = data.getIntExtra("tableId", -1);
				String communityName = data.getStringExtra("name");
				if(communityId == -1){
					communityId = null;
				}
				m_PublishSaleHouse.setCommunityId(communityId);
				m_PublishSaleHouse.setCommunityName(communityName);
				view_PublishSaleHouseSecond.getTextView_compound().setText(communityName);
			}	
			if(requestCode==Albums){
				List<String> list = (List<String>) data.getSerializableExtra("file");
				// New paths are appended, and the whole grid is rebuilt from every path, as in the
				// camera case.
				filePathList.addAll(list);
				List<Bitmap> mapList=new ArrayList<Bitmap>();
				for(int i=0;i<filePathList.size();i++){
					Bitmap bitmap=PhotosTagUtil.setThumbBitmap(filePathList.get(i));
					mapList.add(bitmap);
				}
				for(int i=0;i<list.size();i++)
				{
					Log.d("hello",i+"file: "+list.get(i));
				}
				view_PublishSaleHouseSecond.getLayout_photos().removeViewAt(view_PublishSaleHouseSecond.getLayout_photos().getChildCount() - 1);
				view_PublishSaleHouseSecond.getLayout_photos().addView(PhotosTagUtil.addTagView(context, mapList,DensityUtil.getScreenWidth(context),itemListener,footListener));
				// imageCnt grows by the number picked before the uploads start. handledCnt rises
				// by one per commit callback, failed or not, and commit's wait ends once it
				// reaches imageCnt.
				imageCnt += list.size();
				QiniuUtil.getImageUrl(context, list, new ImageCommitListener() {
					@Override
					public void commit(List<String> imageUrlList) {
						handledCnt++;
						if(imageUrlList==null)
							Toast.makeText(context, "一张图片上传失败", Toast.LENGTH_SHORT).show();
						else Activity_PublishSaleHouseSecond.this.imageUrlList.addAll(imageUrlList);
					}
					
					@Override
					public void bitmapLocal(Bitmap bitmap, String path) {
					}
				});
			}
			if(requestCode==photo)
			{
				// For each position returned in "delete", the entry at that position is removed
				// from the local path list and, after the listing's own photos, from the URL list,
				// the last first so that the positions still to remove do not shift.
				List<Integer> list=data.getIntegerArrayListExtra("delete");
				// Counts the loaded listing's photos, which sit ahead of the grid photos in
				// imageUrlList. For example, with 2 existing photos, deleting position 1 removes
				// URL index 3 and path index 1.
				int existing = w_SaleHouse == null || w_SaleHouse.getImageList() == null ? 0 : w_SaleHouse.getImageList().size();
				for(int i=list.size()-1;i>=0;i--)
				{
					imageUrlList.remove(existing + list.get(i).intValue());
					filePathList.remove(list.get(i).intValue());
				}
				List<Bitmap> mapList=new ArrayList<Bitmap>();
				for(int i=0;i<filePathList.size();i++){
					Bitmap bitmap=PhotosTagUtil.setThumbBitmap(filePathList.get(i));
					mapList.add(bitmap);
				}
				// After the deletions, the tag view is rebuilt from the remaining paths, replacing
				// the last child as in the other branches.
				view_PublishSaleHouseSecond.getLayout_photos().removeViewAt(view_PublishSaleHouseSecond.getLayout_photos().getChildCount() - 1);
				view_PublishSaleHouseSecond.getLayout_photos().addView(PhotosTagUtil.addTagView(context, mapList,DensityUtil.getScreenWidth(context),itemListener,footListener));
			}
		}
	}

}
