/*
 * Collects the second step of a rental listing into an M_PublishRentHouse and submits it. When the
 * intent carries a W_RentHouse, the form and model are prefilled from it. Each selector writes
 * both the shown text and the model, and gallery photos picked from the album are uploaded at once
 * through QiniuUtil. imageType tells the shared photo result callback which slot a picture fills:
 * 0 for the gallery, 1 for the land image, 2 for the house image. On confirm, commit validates the
 * fields and waits until handledCnt reaches imageCnt. It then calls commitImage, which posts the
 * joined image URLs and, on success, calls commitContent to post the listing.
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
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.libs.util.DensityUtil;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.albums.Activity_Albums;
import com.alnonor.shht.activity.albums.Activity_ChoicePhotos;
import com.alnonor.shht.constant.S_WebBaseInfo;
import com.alnonor.shht.customv_view.Item_Image;
import com.alnonor.shht.model.M_PublishRentHouse;
import com.alnonor.shht.model.publish.M_Publish;
import com.alnonor.shht.model.screening.M_Data;
import com.alnonor.shht.qiniu.UFM_HeadImage;
import com.alnonor.shht.util.CityPartionsUtil;
import com.alnonor.shht.util.ErrorDialogUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.PhotoActivityResultUtil;
import com.alnonor.shht.util.PhotosTagUtil;
import com.alnonor.shht.util.QiniuUtil;
import com.alnonor.shht.util.UploadHeadImgUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_PublishRentHouseSecond;
import com.alnonor.shht.webinterface.TuImageInfoAdd;
import com.alnonor.shht.webinterface.TuPublishRentHouseSecond;
import com.alnonor.shht.webinterface.model.W_ImageInfoAdd;
import com.alnonor.shht.webinterface.model.W_RentHouse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Clicks from the title back button, the confirm button and each selector view all arrive in
 * onClick and are told apart by view id.
 */
public class Activity_PublishRentHouseSecond extends Activity_Base implements View.OnClickListener {

	private View_PublishRentHouseSecond view_PublishRentHouseSecond;
	/**
	 * Read from the "RentHouseDetail" extra and null when a new listing is being made. A non-null
	 * value triggers the prefill and sets the offset used when deleting photos.
	 */
	private W_RentHouse w_RentHouse;
	/**
	 * Request model that every selector, radio group and commit step writes into. commitImage and
	 * commitContent both send it.
	 */
	private M_PublishRentHouse m_PublishRentHouse;
	/**
	 * Source of the option lists and of a shared list of remembered wheel positions. Slots 0 to 2
	 * belong to the room type wheels, 3 to 5 to the floor dialog, 6 to the rent payment type and
	 * 10 to 12 to the building number wheels.
	 */
	private M_Publish m_Publish;
	/**
	 * Remote URLs of the gallery photos in submission order. A prefilled listing's own images come
	 * first, then each upload is appended; commitImage joins them with commas.
	 */
	private List<String> imageUrlList;
	/**
	 * Option strings with a selected flag. The list is sent to Activity_Lower and replaced by the
	 * list it returns.
	 */
	private ArrayList<M_Data> feature;
	private ArrayList<M_Data> facility;
	/**
	 * Kept so the floor dialog's save callback can dismiss it only after a valid choice.
	 */
	private Dialog dialog;
	/**
	 * Local paths of gallery photos added in this session. It is used to rebuild thumbnails and is
	 * passed to Activity_ChoicePhotos, so its positions match the thumbnail order.
	 */
	private ArrayList<String> filePathList;
	private int handledCnt = 0;// 已处理完的图片数
	/**
	 * Only album picks add to this total, while handledCnt grows by one per upload callback,
	 * failures included. commit waits until the two meet.
	 */
	private int imageCnt = 0;// 统计图片总数
	
	/**
	 * Request codes for Activity_Albums and Activity_ChoicePhotos, checked in onActivityResult.
	 */
	private static final int Albums = 33;
	private static final int photo = 34;
	public static final int PublishFacility = 65552;// 发布房源-房源配置
	public static final int PublishFeature = 65568;// 发布房源-房源特色
	public static final int CommunitySearch = 65584;// 发布出租房源-小区搜索
	/**
	 * Must be set before a picker opens, because the photo result callback reads it only when the
	 * result arrives.
	 */
	private int imageType = 0;// 0:房源图片,1土地,2房屋

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view must exist before initVariable, because initView writes into its widgets and
		// the foot view is added to its photo layout.
		this.view_PublishRentHouseSecond = new View_PublishRentHouseSecond(context);
		setContentView(this.view_PublishRentHouseSecond.getView());
		initVariable();
		setListener();
	}

	/**
	 * 初始化数据
	 */
	private void initVariable() {
		w_RentHouse = (W_RentHouse) getIntent().getSerializableExtra("RentHouseDetail");
		m_PublishRentHouse = new M_PublishRentHouse();
		imageUrlList = new ArrayList<String>();
		filePathList = new ArrayList<String>();
		// Prefill happens only when editing. initView also puts the listing's image URLs into
		// imageUrlList before any upload, and the delete handling relies on that.
		if (w_RentHouse != null) {
			m_PublishRentHouse.setTableId(w_RentHouse.getTableId());
			initView();
		}
		// A "tableId" extra, when present, overrides the id copied from the listing; -1 marks the
		// extra as absent.
		Integer tableId = getIntent().getIntExtra("tableId", -1);
		if (tableId != -1) {
			m_PublishRentHouse.setTableId(tableId);
		}
		m_Publish = new M_Publish(context);
		facility = new ArrayList<M_Data>();
		// Each option string is wrapped with its flag set to false, and the same is done for the
		// rent features below.
		for (int i = 0; i < m_Publish.getFacilitys().size(); i++) {
			M_Data m = new M_Data(m_Publish.getFacilitys().get(i), false);
			facility.add(m);
		}
		feature = new ArrayList<M_Data>();
		for (int i = 0; i < m_Publish.getRentFeature().size(); i++) {
			M_Data m = new M_Data(m_Publish.getRentFeature().get(i), false);
			feature.add(m);
		}
		// The foot view with the add button becomes the last child of the photo layout. Later code
		// replaces that last child with a rebuilt tag view that keeps footListener.
		view_PublishRentHouseSecond.getLayout_photos().addView(
				PhotosTagUtil.addFootView(context, DensityUtil.getScreenWidth(context), footListener));
	}

	private void initView() {
		// Any house type other than villa is shown and stored as an ordinary residence. The rent
		// type below follows the same two-way mapping.
		if(w_RentHouse.getHouseType().equals("别墅")){
			view_PublishRentHouseSecond.getRadioButton_villa().setChecked(true);
			m_PublishRentHouse.setHouseType("别墅");
		}else{
			view_PublishRentHouseSecond.getRadioButton_house().setChecked(true);
			m_PublishRentHouse.setHouseType("普通住宅");
		}
		if(w_RentHouse.getTheType().equals("整租")){
			view_PublishRentHouseSecond.getRadioButton_entire().setChecked(true);
			m_PublishRentHouse.setTheType("整租");
		}else{
			view_PublishRentHouseSecond.getRadioButton_joint().setChecked(true);
			m_PublishRentHouse.setTheType("合租");
		}
		// The stored description passes through OtherUtil.base64DecodeHtml before display. commit
		// sends it back as Html.toHtml of the edited text.
		view_PublishRentHouseSecond.getEditText_discription().setText(OtherUtil.base64DecodeHtml(w_RentHouse.getTheDescription()));
		view_PublishRentHouseSecond.getEditText_rent().setText(w_RentHouse.getRent().toString());
		view_PublishRentHouseSecond.getEditText_theTitle().setText(w_RentHouse.getTheTitle());
		view_PublishRentHouseSecond.getEditText_square().setText(w_RentHouse.getSquare().toString());
		view_PublishRentHouseSecond.getTextView_area().setText(w_RentHouse.getAreaName());
		view_PublishRentHouseSecond.getTextView_compound().setText(w_RentHouse.getCommunityName());
		view_PublishRentHouseSecond.getTextView_facility().setText(w_RentHouse.getFacility());
		view_PublishRentHouseSecond.getTextView_feature().setText(w_RentHouse.getFeature());
		view_PublishRentHouseSecond.getTextView_finishDegree().setText(w_RentHouse.getFinishDegree());
		// Joins the three parts with their unit labels; for example dong 3, unit 2 and shi 501
		// display as "3栋2单元501室".
		view_PublishRentHouseSecond.getTextView_build()
				.setText(w_RentHouse.getDong() +"栋"+ w_RentHouse.getUnit() +"单元"+ w_RentHouse.getShi() + "室");
		view_PublishRentHouseSecond.getTextView_house().setText(w_RentHouse.getRoom() + "室" + w_RentHouse.getHall() + "厅");
		view_PublishRentHouseSecond.getTextView_rentType().setText(w_RentHouse.getRentType());
		// Builds text such as "第5层共18层" for floor 5 of 18.
		view_PublishRentHouseSecond.getTextView_floor().setText("第" + w_RentHouse.getTheFloor() + "层共" + w_RentHouse.getTotalFloor() + "层");
		view_PublishRentHouseSecond.getTextView_orientation().setText(w_RentHouse.getOrientation());
		view_PublishRentHouseSecond.getTextView_buildType().setText(w_RentHouse.getBuildingType());
		view_PublishRentHouseSecond.getTextView_propertyType().setText(w_RentHouse.getPropertyType());
		// The property fee is optional, so the field stays empty when the listing has none.
		if(w_RentHouse.getPropertyFee()!=null){
			view_PublishRentHouseSecond.getEditText_propertyFee().setText(w_RentHouse.getPropertyFee().toString());
		}
		App.finalBitmap.display(view_PublishRentHouseSecond.getImageView_land(), w_RentHouse.getLandImagePath());
		App.finalBitmap.display(view_PublishRentHouseSecond.getImageView_house(), w_RentHouse.getHouseImagePath());
		// Each image is inserted at position 0 so it sits before the photo block, so the last
		// listed image ends up shown first. imageUrlList still keeps the listing's order.
		if(w_RentHouse.getImageList()!=null && w_RentHouse.getImageList().size()>0){
			for (int i = 0; i < w_RentHouse.getImageList().size(); i++) {
				Item_Image item = new Item_Image(context);
				App.finalBitmap.display(item.getImage(), w_RentHouse.getImageList().get(i).getImagePath());
				view_PublishRentHouseSecond.getLayout_photos().addView(item,0);
				imageUrlList.add(w_RentHouse.getImageList().get(i).getImagePath());
			}
		}
		
		m_PublishRentHouse.setAreaId(w_RentHouse.getAreaId());
		m_PublishRentHouse.setBusinessAreaId(w_RentHouse.getBusinessAreaId());
		// If the community lookup throws, neither its id nor its name is copied, and the remaining
		// fields are still filled.
		try {
			m_PublishRentHouse.setCommunityId(w_RentHouse.getCommunity().getTableId());
			m_PublishRentHouse.setCommunityName(w_RentHouse.getCommunityName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Copying every value lets commit's null checks pass without reopening each selector.
		m_PublishRentHouse.setDong(w_RentHouse.getDong());
		m_PublishRentHouse.setUnit(w_RentHouse.getUnit());
		m_PublishRentHouse.setShi(w_RentHouse.getShi());
		m_PublishRentHouse.setRoom(w_RentHouse.getRoom());
		m_PublishRentHouse.setHall(w_RentHouse.getHall());
		m_PublishRentHouse.setToilet(w_RentHouse.getToilet());
		m_PublishRentHouse.setTheFloor(w_RentHouse.getTheFloor());
		m_PublishRentHouse.setTotalFloor(w_RentHouse.getTotalFloor());
		m_PublishRentHouse.setOrientation(w_RentHouse.getOrientation());
		m_PublishRentHouse.setRent(w_RentHouse.getRent());
		m_PublishRentHouse.setSquare(w_RentHouse.getSquare());
		m_PublishRentHouse.setRentType(w_RentHouse.getRentType());
		m_PublishRentHouse.setFinishDegree(w_RentHouse.getFinishDegree());
		m_PublishRentHouse.setFacility(w_RentHouse.getFacility());
		m_PublishRentHouse.setFeature(w_RentHouse.getFeature());
		m_PublishRentHouse.setBuildingType(w_RentHouse.getBuildingType());
		m_PublishRentHouse.setPropertyType(w_RentHouse.getPropertyType());
		m_PublishRentHouse.setPropertyFee(w_RentHouse.getPropertyFee());
		m_PublishRentHouse.setLandImagePath(w_RentHouse.getLandImagePath());
		m_PublishRentHouse.setHouseImagePath(w_RentHouse.getHouseImagePath());
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		view_PublishRentHouseSecond.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_PublishRentHouseSecond.getButton_sure().setOnClickListener(this);
		// These listeners are attached after initView has checked the buttons, so the prefill does
		// not fire them and sets the model itself.
		view_PublishRentHouseSecond.getRadioGroup_rent().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				m_PublishRentHouse.setTheType(checkedId == R.id.joint ? "合租" : "整租");
			}
		});
		view_PublishRentHouseSecond.getRadioGroup_type().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				m_PublishRentHouse.setHouseType(checkedId == R.id.villa ? "别墅" : "普通住宅");
				// The garden layout is shown only for villas, but commit reads the garden field
				// whatever its visibility.
				if(checkedId == R.id.villa){
					view_PublishRentHouseSecond.getLayout_garden().setVisibility(View.VISIBLE);
				}else{
					view_PublishRentHouseSecond.getLayout_garden().setVisibility(View.GONE);
				}
			}
		});
		view_PublishRentHouseSecond.getTextView_compound().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_house().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_floor().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_rentType().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_finishDegree().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_facility().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_feature().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_build().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_area().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_orientation().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_buildType().setOnClickListener(this);
		view_PublishRentHouseSecond.getTextView_propertyType().setOnClickListener(this);
		view_PublishRentHouseSecond.getImageView_house().setOnClickListener(this);
		view_PublishRentHouseSecond.getImageView_land().setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.sure:
			commit();
			break;
		// Marks the house image slot before asking between album and camera. The chosen picture
		// comes back through PhotoActivityResultUtil in onActivityResult.
		case R.id.houseImage:
			imageType = 2;
			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册", "拍照" }, new UploadHeadImgUtil.OnSelectWayListener() {
				@Override
				public void onSelect(int position) {
					switch (position) {
					case 0:// 相册
						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
						break;
					case 1:// 拍照
						// The camera writes to the file at S_WebBaseInfo.temp, so its parent
						// folder is created first. For example "/a/b/tmp.jpg" gives the folder
						// "/a/b".
						File pictures = new File(S_WebBaseInfo.temp);
						File savepath = new File(pictures.getPath().substring(0, pictures.getPath().lastIndexOf("/")));
						if (!savepath.exists()) {
							savepath.mkdirs();
						}
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictures));
						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					}
				}
			});
			break;
		// Same album-or-camera flow as the house image, but routed to the land image slot.
		case R.id.landImage:
			imageType = 1;
			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册", "拍照" }, new UploadHeadImgUtil.OnSelectWayListener() {
				@Override
				public void onSelect(int position) {
					switch (position) {
					case 0:// 相册
						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
						break;
					case 1:// 拍照
						File pictures = new File(S_WebBaseInfo.temp);
						File savepath = new File(pictures.getPath().substring(0, pictures.getPath().lastIndexOf("/")));
						if (!savepath.exists()) {
							savepath.mkdirs();
						}
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictures));
						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					}
				}
			});
			break;
		case R.id.propertyType:
			// This wheel opens at position 0 each time, and the chosen string is both displayed
			// and stored.
			WheelViewDialogUtil.showAlertSelectOfOne(context, "物业类别", m_Publish.getPropertyType(), 0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							view_PublishRentHouseSecond.getTextView_propertyType().setText(m_Publish.getPropertyType().get(index[0]));
							m_PublishRentHouse.setPropertyType(m_Publish.getPropertyType().get(index[0]));
						}
					});
			break;
		case R.id.buildingType:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "建筑类型", m_Publish.getBuildingTypes(), 0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							view_PublishRentHouseSecond.getTextView_buildType().setText(m_Publish.getBuildingTypes().get(index[0]));
							m_PublishRentHouse.setBuildingType(m_Publish.getBuildingTypes().get(index[0]));
						}
					});
			break;
		// The dialog returns an area position and a business area position, with -1 meaning
		// nothing was chosen. The area id is read from getCityPartitions at the same position, so
		// those lists must stay aligned with getAreas.
		case R.id.area:
			CityPartionsUtil.showCityList(context, m_Publish.getAreas(), "区域",
					m_Publish.getBusinessAreas(), new CityPartionsUtil.resultListener() {
						@Override
						public void result(Integer[] index) {
							if (index[0] == -1 || index[1] == -1) {
								Toast.makeText(context, "您没有选择区域，请重新选择", Toast.LENGTH_SHORT).show();
								return;
							} else {
								// Shows the area name followed directly by the business area name.
								view_PublishRentHouseSecond.getTextView_area().setText(
										m_Publish.getAreas().get(index[0]) + m_Publish.getBusinessAreas().get(index[0]).get(index[1]));
								m_PublishRentHouse.setAreaId(m_Publish.getCityPartitions().get(index[0]).getTableId());
								m_PublishRentHouse.setBusinessAreaId(m_Publish.getCityPartitions().get(index[0])
										.getBusinessAreaSet().get(index[1]).getTableId());
							}
						}
					});
			break;
		case R.id.compound:
			// The community search is scoped by area, so it cannot open until an area id is set.
			// Its result returns under CommunitySearch.
			if (m_PublishRentHouse.getAreaId() == null) {
				Toast.makeText(context, "区域还没有选择", Toast.LENGTH_SHORT).show();
				return;
			}
			startActivityForResult(new Intent(context, Activity_CommunitySearch.class).putExtra("areaId",
					m_PublishRentHouse.getAreaId()), CommunitySearch);
			break;
		case R.id.buildnum:// 楼栋号
			// Wheel positions are 0-based but stored 1-based as strings; positions 2, 0 and 4 give
			// dong "3", unit "1" and shi "5". Slots 10 to 12 reopen the wheels where they were
			// left.
			WheelViewDialogUtil.showAlertSelectOfThree(context, "楼栋号", new List[] { m_Publish.getDong(),
					m_Publish.getUnit(), m_Publish.getShi() }, new Integer[] { m_Publish.getIndex().get(10),
					m_Publish.getIndex().get(11), m_Publish.getIndex().get(12) }, new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					m_Publish.getIndex().set(10, index[0]);
					m_Publish.getIndex().set(11, index[1]);
					m_Publish.getIndex().set(12, index[2]);
					view_PublishRentHouseSecond.getTextView_build().setText(
							m_Publish.getDong().get(index[0]) + m_Publish.getUnit().get(index[1]) + m_Publish.getShi().get(index[2]));
					m_PublishRentHouse.setDong((index[0] + 1) + "");
					m_PublishRentHouse.setUnit((index[1] + 1) + "");
					m_PublishRentHouse.setShi((index[2] + 1) + "");
				}
			});
			break;
		case R.id.house:// 户型
			// Room is stored as position + 1, while hall and toilet are stored as the raw
			// position; positions 1, 1 and 0 give room 2, hall 1 and toilet 0.
			WheelViewDialogUtil.showAlertSelectOfThree(context, "户型", new List[] { m_Publish.getRooms(),
					m_Publish.getHalls(), m_Publish.getToilets() }, new Integer[] { m_Publish.getIndex().get(0),
					m_Publish.getIndex().get(1), m_Publish.getIndex().get(2) }, new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					m_Publish.getIndex().set(0, index[0]);
					m_Publish.getIndex().set(1, index[1]);
					m_Publish.getIndex().set(2, index[2]);
					view_PublishRentHouseSecond.getTextView_house().setText(
							m_Publish.getRooms().get(index[0]) + m_Publish.getHalls().get(index[1]) + m_Publish.getToilets().get(index[2]));
					m_PublishRentHouse.setRoom(index[0] + 1);
					m_PublishRentHouse.setHall(index[1]);
					m_PublishRentHouse.setToilet(index[2]);
				}
			});
			break;
		case R.id.floor:// 楼层
			// The dialog reference is kept because onSave dismisses it itself, and only when the
			// floor does not exceed the total.
			dialog = WheelViewDialogUtil.showAlertSelectOfTwo(context, "楼层",
					new List[] { m_Publish.getFloors(), m_Publish.getTotalFloors() },
					new Integer[] { m_Publish.getIndex().get(3), m_Publish.getIndex().get(4),
							m_Publish.getIndex().get(5) }, new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							// Equal values are accepted. Positions 4 and 2 raise the error dialog
							// and leave it open, while 4 and 17 store floor 5 of 18.
							if(index[0] > index[1]){
								ErrorDialogUtil.showAlertError(context, "错误", "所在楼层应小于总楼层，请重新选择");
							}else{
								view_PublishRentHouseSecond.getTextView_floor().setText(
										m_Publish.getFloors().get(index[0]) + m_Publish.getTotalFloors().get(index[1]));
								m_PublishRentHouse.setTheFloor(index[0] + 1);
								m_PublishRentHouse.setTotalFloor(index[1] + 1);
								dialog.dismiss();
							}
						}
					});
			break;
		case R.id.orientation:// 朝向
			WheelViewDialogUtil.showAlertSelectOfOne(context, "朝向", m_Publish.getOrientation(), 0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							view_PublishRentHouseSecond.getTextView_orientation().setText(m_Publish.getOrientation().get(index[0]));
							m_PublishRentHouse.setOrientation(m_Publish.getOrientation().get(index[0]));
						}
					});
			break;
		case R.id.renttype:// 租金交纳方式
			// Opens at the position remembered in slot 6 and writes the new position back there.
			WheelViewDialogUtil.showAlertSelectOfOne(context, "交纳方式", m_Publish.getRentType(), m_Publish
					.getIndex().get(6), new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					view_PublishRentHouseSecond.getTextView_rentType().setText(m_Publish.getRentType().get(index[0]));
					m_Publish.getIndex().set(6, index[0]);
					m_PublishRentHouse.setRentType(m_Publish.getRentType().get(index[0]));
					// Choosing "面议" hides the mianyi text view, and any other payment type shows
					// it. commit also lets the rent stay empty only for "面议".
					if (m_Publish.getRentType().get(index[0]).equals("面议")) {
						view_PublishRentHouseSecond.getTextView_mianyi().setVisibility(View.INVISIBLE);
					} else {
						view_PublishRentHouseSecond.getTextView_mianyi().setVisibility(View.VISIBLE);
					}
				}
			});
			break;
		case R.id.degree:// 装修程度
			WheelViewDialogUtil.showAlertSelectOfOne(context, "装修程度", m_Publish.getDegrees(), 0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							view_PublishRentHouseSecond.getTextView_finishDegree().setText(m_Publish.getDegrees().get(index[0]));
							m_PublishRentHouse.setFinishDegree(m_Publish.getDegrees().get(index[0]));
						}
					});
			break;
		case R.id.facility:// 房屋配置
			// The current flag list travels as a serializable extra, and the updated list comes
			// back under PublishFacility or PublishFeature.
			startActivityForResult(new Intent(context, Activity_Lower.class).putExtra("CONTENT", facility).putExtra(
					"TITLE", "房屋配置"), PublishFacility);
			break;
		case R.id.feature:// 房屋特色
			startActivityForResult(new Intent(context, Activity_Lower.class).putExtra("CONTENT", feature).putExtra(
					"TITLE", "房屋特色"), PublishFeature);
			break;
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed to PhotoActivityResultUtil first, which decides from the request
		// code whether it concerns a photo. Its two callbacks use imageType to pick the slot.
		PhotoActivityResultUtil.photosOnActivityResult(context, requestCode,
				resultCode, data, new UFM_HeadImage.ImageCommitListener() {
					@Override
					public void commit(List<String> imageUrlList) {
						// A null list means the upload failed, so only a toast is shown and
						// nothing is recorded.
						if (imageUrlList == null) {
							Toast.makeText(context, "一张图片上传失败", Toast.LENGTH_SHORT).show();
							return;
						}
						// Only the first URL is used, whichever slot receives it.
						String imagePath = imageUrlList.get(0);
						switch (imageType) {
						case 0:
							Activity_PublishRentHouseSecond.this.imageUrlList.add(imagePath);
							break;
						case 1:
							m_PublishRentHouse.setLandImagePath(imagePath);
							break;
						case 2:
							m_PublishRentHouse.setHouseImagePath(imagePath);
							break;
						}
					}

					@Override
					public void bitmapLocal(Bitmap bitmap, String path) {
						switch (imageType) {
						case 0:
							// Camera shots for the gallery are appended to the local paths, and
							// thumbnails for all paths are rebuilt.
							filePathList.add(path);
							List<Bitmap> mapList = new ArrayList<Bitmap>();
							for (int i = 0; i < filePathList.size(); i++) {
								Bitmap b = PhotosTagUtil.setThumbBitmap(filePathList.get(i));
								mapList.add(b);
							}
							// Drops the last child of the photo layout, the foot view or an
							// earlier tag view, before adding the rebuilt tag view.
							view_PublishRentHouseSecond.getLayout_photos().removeViewAt(view_PublishRentHouseSecond.getLayout_photos().getChildCount() - 1);
							view_PublishRentHouseSecond.getLayout_photos().addView(
									PhotosTagUtil.addTagView(context, mapList, DensityUtil.getScreenWidth(context),
											itemListener, footListener));
							break;
						case 1:
							view_PublishRentHouseSecond.getImageView_land().setImageBitmap(bitmap);
							break;
						case 2:
							view_PublishRentHouseSecond.getImageView_house().setImageBitmap(bitmap);
							break;
						}
					}
				});
		// The remaining branches run only on RESULT_OK, so a cancelled selector leaves the model
		// unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == PublishFacility) {
				facility = (ArrayList<M_Data>) data.getSerializableExtra("CONTENT");
				// A comma is added only before a selected item once something is in the buffer.
				// Flags true, false, true on "A", "B", "C" give "A,C", and no selection gives "".
				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < facility.size(); i++) {
					if (buf.length() != 0 && facility.get(i).isSelector())
						buf.append(",");
					if (facility.get(i).isSelector())
						buf.append(facility.get(i).getStr());
				}
				view_PublishRentHouseSecond.getTextView_facility().setText(buf.toString());
				m_PublishRentHouse.setFacility(buf.toString());
			}
			if (requestCode == PublishFeature) {
				feature = (ArrayList<M_Data>) data.getSerializableExtra("CONTENT");
				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < feature.size(); i++) {
					if (buf.length() != 0 && feature.get(i).isSelector())
						buf.append(",");
					if (feature.get(i).isSelector())
						buf.append(feature.get(i).getStr());
				}
				view_PublishRentHouseSecond.getTextView_feature().setText(buf.toString());
				m_PublishRentHouse.setFeature(buf.toString());
			}
			if (requestCode == CommunitySearch) {
				// -1 means the search returned no id, so it becomes null. The name alone still
				// satisfies commit's community check.
				Integer communityId = data.getIntExtra("tableId", -1);
				String communityName = data.getStringExtra("name");
				communityId = communityId == -1 ? null : communityId;
				m_PublishRentHouse.setCommunityId(communityId);
				m_PublishRentHouse.setCommunityName(communityName);
				view_PublishRentHouseSecond.getTextView_compound().setText(communityName);
			}
			if (requestCode == Albums) {
				// New album paths join the earlier ones, and thumbnails for the whole list are
				// rebuilt.
				List<String> list = (List<String>) data.getSerializableExtra("file");
				filePathList.addAll(list);
				List<Bitmap> mapList = new ArrayList<Bitmap>();
				for (int i = 0; i < filePathList.size(); i++) {
					Bitmap bitmap = PhotosTagUtil.setThumbBitmap(filePathList.get(i));
					mapList.add(bitmap);
				}
				view_PublishRentHouseSecond.getLayout_photos().removeViewAt(view_PublishRentHouseSecond.getLayout_photos().getChildCount() - 1);
				view_PublishRentHouseSecond.getLayout_photos().addView(
						PhotosTagUtil.addTagView(context, mapList, DensityUtil.getScreenWidth(context), itemListener,
								footListener));
				// The total grows before uploads start, so a commit made meanwhile sees pending
				// work.
				imageCnt += list.size();
				QiniuUtil.getImageUrl(context, list, new UFM_HeadImage.ImageCommitListener() {
					@Override
					public void commit(List<String> imageUrlList) {
						// Counted before the null check, so a failed upload still counts toward
						// imageCnt and commit's wait can end.
						handledCnt++;
						if (imageUrlList == null) {
							Toast.makeText(context, "一张图片上传失败", Toast.LENGTH_SHORT).show();
						} else {
							Activity_PublishRentHouseSecond.this.imageUrlList.addAll(imageUrlList);
						}
					}

					@Override
					public void bitmapLocal(Bitmap bitmap, String path) {
					}
				});
			}
			if (requestCode == photo) { // 删除图
				List<Integer> list = data.getIntegerArrayListExtra("delete");
				// Delete positions count only local files, so the listing's preloaded URLs at the
				// head of imageUrlList are skipped by this offset. With 2 preloaded images,
				// deleting position 1 removes imageUrlList index 3 and filePathList index 1.
				int existing = w_RentHouse == null || w_RentHouse.getImageList() == null ? 0 : w_RentHouse.getImageList().size();
				for (int i = list.size() - 1; i >= 0; i--) {
					// The same index, after the listing's own photos, is removed from both lists
					// so each uploaded URL stays paired with its local file; the last first, so
					// the positions still to remove do not shift.
					imageUrlList.remove(existing + list.get(i));
					// The cast makes List.remove take a position rather than search for an equal
					// Integer object.
					filePathList.remove((int) list.get(i));
				}
				// Rebuilds the thumbnails from the remaining paths and replaces the last child, as
				// in the album branch.
				List<Bitmap> mapList = new ArrayList<Bitmap>();
				for (int i = 0; i < filePathList.size(); i++) {
					Bitmap bitmap = PhotosTagUtil.setThumbBitmap(filePathList.get(i));
					mapList.add(bitmap);
				}
				view_PublishRentHouseSecond.getLayout_photos().removeViewAt(view_PublishRentHouseSecond.getLayout_photos().getChildCount() - 1);
				view_PublishRentHouseSecond.getLayout_photos().addView(
						PhotosTagUtil.addTagView(context, mapList, DensityUtil.getScreenWidth(context), itemListener,
								footListener));
			}
		}
	}

	/**
	 * 提交
	 */
	public void commit() {
		// Checks run in this order, and the first missing field shows its toast and stops the
		// submission. The community check passes when either the id or the name is set.
		if (m_PublishRentHouse.getAreaId() == null || m_PublishRentHouse.getBusinessAreaId() == null) // 区域
			Toast.makeText(context, "请选择区域", Toast.LENGTH_SHORT).show();
		else if(m_PublishRentHouse.getCommunityId()==null && m_PublishRentHouse.getCommunityName()==null)
			Toast.makeText(context, "请选择小区", Toast.LENGTH_SHORT).show();
		else if (m_PublishRentHouse.getDong() == null) { // 楼栋号
			Toast.makeText(context, "请选择楼栋号", Toast.LENGTH_SHORT).show();
		} else if (m_PublishRentHouse.getRoom() == null) { // 房间 
			Toast.makeText(context, "请选择户型", Toast.LENGTH_SHORT).show();
		} else if (m_PublishRentHouse.getTheFloor() == null) { // 楼层
			Toast.makeText(context, "请选择楼层", Toast.LENGTH_SHORT).show();
		} else if (m_PublishRentHouse.getRentType() == null) { // 交纳方式
			Toast.makeText(context, "请选择租金交纳方式", Toast.LENGTH_SHORT).show();
		} else if (m_PublishRentHouse.getFinishDegree() == null) { // 装修程度
			Toast.makeText(context, "请选择装修程度", Toast.LENGTH_SHORT).show();
		} else if (m_PublishRentHouse.getFacility() == null) {
			Toast.makeText(context, "请选择周边配置", Toast.LENGTH_SHORT).show();
		} else if (m_PublishRentHouse.getFeature() == null) {
			Toast.makeText(context, "请选择房源特色", Toast.LENGTH_SHORT).show();
		} else {
			final String square = view_PublishRentHouseSecond.getEditText_square().getText().toString(); // 面积
			final String rent = view_PublishRentHouseSecond.getEditText_rent().getText().toString(); // 租金
			final String title = view_PublishRentHouseSecond.getEditText_theTitle().getText().toString();// 标题
			Spanned discription = view_PublishRentHouseSecond.getEditText_discription().getText(); // 描述详情
			// Area is required and is parsed as a double.
			if (square.equals("")) { // 面积
				Toast.makeText(context, "请填写面积", Toast.LENGTH_SHORT).show();
			} else {
				m_PublishRentHouse.setSquare(Double.parseDouble(square));
				// An empty rent is allowed only when the payment type is "面议". getRentType is
				// known to be non-null here because of the checks above.
				if (!rent.equals("")) {
					m_PublishRentHouse.setRent(Integer.parseInt(rent));
				} else if (!m_PublishRentHouse.getRentType().equals("面议")) {
					Toast.makeText(context, "请填写租金", Toast.LENGTH_SHORT).show();
					return;
				}
				if (title.equals("")) {
					Toast.makeText(context, "请填写描述标题", Toast.LENGTH_SHORT).show();
					return;
				} else {
					m_PublishRentHouse.setTheTitle(title);
				}
				if (discription.toString().equals("")) {
					Toast.makeText(context, "请填写描述详情", Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The description is stored as HTML built from the styled text of the field.
					m_PublishRentHouse.setTheDescription(Html.toHtml(discription));
				}
				String propertyFee = view_PublishRentHouseSecond.getEditText_propertyFee().getText().toString(); // 物业费
				// Property fee and garden area are optional and are set only when filled in.
				if (!propertyFee.equals("")) {
					m_PublishRentHouse.setPropertyFee(Double.parseDouble(propertyFee));
				}
				String gardenSquare = view_PublishRentHouseSecond.getEditText_garden().getText().toString();// 花园面积
				if(!gardenSquare.equals("")){
					m_PublishRentHouse.setGardenSquare(Integer.parseInt(gardenSquare));
				}
				
				// Shows the progress dialog while uploads are outstanding. Its showing state then
				// acts as the pending flag for the rest of this method.
				if (handledCnt < imageCnt) {
					progressDialog.show(getString(R.string.wait_prompt));
				}
				// Requires at least one image URL, but only when nothing is pending, because
				// pending uploads may still add URLs.
				if (!progressDialog.isShowing() && imageUrlList.size() == 0) {
					Toast.makeText(context, "请上传图片", Toast.LENGTH_SHORT).show();
					return;
				}
				
				m_PublishRentHouse.setRealHouseOperator("add");
				// With nothing pending, the images are posted at once under the progress dialog.
				if (!progressDialog.isShowing()) { // 上传完所有照片
					progressDialog.show(getString(R.string.wait_prompt));
					commitImage();
				} else {
					// 每秒检查一次，图片全部处理完后再提交
					Timer timer = new Timer();
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							if (handledCnt >= imageCnt) {
								// Cancelling first stops further ticks, so commitImage runs only
								// once.
								timer.cancel();
								commitImage();
							}
						}
					};
					// The first check runs immediately and the rest every 1000 ms on the timer's
					// own thread.
					timer.schedule(task, 0, 1000);
				}
			}
		}
	}

	/**
	 * Posts the filled model. On success it opens Activity_PublishSuccess with "Publish" set to 1
	 * and the table id, then closes this screen.
	 */
	private void commitContent() {
		new TuPublishRentHouseSecond(new SHHTAjaxCallBack(context) {
			// Set only in resultSuccess. onEnd uses it to decide whether to show the failure toast
			// after dismissing the progress dialog.
			boolean isOk = false;

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				isOk = true;
				startActivity(new Intent(context, Activity_PublishSuccess.class).putExtra("Publish", 1).putExtra(
						"table_id", m_PublishRentHouse.getTableId()));
				finish();
			}

			@Override
			public void onEnd() {
				super.onEnd();
				progressDialog.dismiss();
				if (!isOk) {
					Toast.makeText(context, getString(R.string.hint_fail_publish), Toast.LENGTH_SHORT).show();
				}
			}
		}, m_PublishRentHouse).post();
	}

	/**
	 * Tapping a thumbnail opens Activity_ChoicePhotos with the local paths and the tapped
	 * position. Deletions come back under the photo request code.
	 */
	View.OnClickListener itemListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int index = ((Item_Image) v).getIndex();
			startActivityForResult(
					new Intent(context, Activity_ChoicePhotos.class).putExtra("list", filePathList)
							.putExtra("index", index), photo);
		}
	};

	/**
	 * The add button marks the gallery slot. The album choice opens Activity_Albums and returns
	 * under Albums, while the camera uses the shared camera request code handled by
	 * PhotoActivityResultUtil.
	 */
	View.OnClickListener footListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			imageType = 0;
			UploadHeadImgUtil.showAlertDialog(context, new String[] { "相册", "拍照" }, new UploadHeadImgUtil.OnSelectWayListener() {
				@Override
				public void onSelect(int position) {
					switch (position) {
					case 0:// 相册
						startActivityForResult(new Intent(context, Activity_Albums.class), Albums);
						Toast.makeText(context, "相册", Toast.LENGTH_SHORT).show();
						break;
					case 1:// 拍照
						File pictures = new File(S_WebBaseInfo.temp);
						File savepath = new File(pictures.getPath().substring(0, pictures.getPath().lastIndexOf("/")));
						if (!savepath.exists()) {
							savepath.mkdirs();
						}
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictures));
						startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
						break;
					}
				}
			});
		}
	};

	/**
	 * Joins the URLs with commas, so u1, u2 and u3 become "u1,u2,u3", and posts them under
	 * "RentHouse" with the table id. The listing itself is posted only after this call succeeds.
	 */
	private void commitImage() {
		StringBuffer images = new StringBuffer();
		for (int i = 0; i < imageUrlList.size(); i++) {
			if (i != imageUrlList.size() - 1) {
				images.append(imageUrlList.get(i) + ",");
			} else {
				images.append(imageUrlList.get(i));
			}
		}
		new TuImageInfoAdd(new SHHTAjaxCallBack(context) {
			boolean isOk = false;

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				isOk = true;
				W_ImageInfoAdd w = TuImageInfoAdd.getSuccessResult(jsonStr);
				// The first id in the returned list becomes the cover image, and the progress
				// dialog stays up until commitContent ends.
				m_PublishRentHouse.setCoverImage(w.getImageInfoIdList().get(0));
				commitContent();
			}

			@Override
			public void onEnd() {
				super.onEnd();
				// Only a failure dismisses the dialog here, since on success commitContent takes
				// over and dismisses it.
				if (!isOk) {
					progressDialog.dismiss();
					Toast.makeText(context, getString(R.string.hint_fail_publish), Toast.LENGTH_SHORT).show();
				}
			}
		}, "RentHouse", m_PublishRentHouse.getTableId(), images.toString()).post();
	}
}
