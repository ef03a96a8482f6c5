/*
 * Describes one map point of interest for display and transfer: position, type, icon, address
 * parts, label data and display flags. The position is held twice, as the wgs84Pos object and as
 * the longitude and latitude fields; the setters for either side update the other, and the Parcel
 * constructor and clone rebuild or copy wgs84Pos from them. Instances cross component boundaries
 * as a Parcelable, and writeToParcel and the Parcel constructor must keep one field order. clone
 * gives a copy whose position object is separate from the original's.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.bravobex.truck.tools.LogUtils;

public class NIPoiInfo implements Parcelable,Cloneable{
	/**
	 * Values for poiType; the field defaults to 1, this constant.
	 */
	public static final int POI_TYPE_CUSTOME = 1;
	public static final int POI_TYPE_CDP = 2;
	public static final int POI_TYPE_LLP = 3;
	public static final int POI_TYPE_FAVORITES = 4;//收藏夹
	public static final int POI_TYPE_SEARCHRESULT = 5;//搜索结果
	public static final int POI_TYPE_SEARCHRESULT_OVER = 6;
	public static final int POI_TYPE_SEARCHHISTORY = 7;

	/**
	 * Default value of the radius field.
	 */
	public static final int ARRCURY_RADIUS = 200;

	/**
	 * Kept in step with longitude and latitude by setLongitude, setLatitude and setWgs84Pos; it
	 * may be an object shared with the caller, as with the NIWGS84 constructor below.
	 */
	private NIWGS84 wgs84Pos;//点标位置
	private String poiId = "";
	private int imageResId;//图片资源ID
	private Bitmap icon; //图标
	private int poiType = 1;
	private boolean hasBorder = true;
	private String title = "";//点标标题
	private String describe = "";//搜索得到的说明-详细地址
	private int priority = 0;//点标优先级，默认设置为0
	private String poiName = "";//名称
	private String stateName = "";//省份
	private String cityName = "";//城市
	public String streetName = "";//街道
	public String postCode = "";//邮编
	public String address = "";
	private double longitude;
	private double latitude;

	private String shortDescription = "";//搜索列表中显示的说明
	private String phone = "";//搜索得到的电话
	/**
	 * Stays -1 until setNumber is called.
	 */
	private int number = -1;//点标编号，用于显示点标的数字
	private int poiLable; //显示点标标签，用于显示点标的文字
	private int x = 0;
	private int y = 0;
	/**
	 * Boxed, so setmIsCallout can store null and isCallout then returns null; it is not written to
	 * the parcel.
	 */
	private  Boolean mIsCallout = false;
	private boolean isShow = true;//是否显示点标，默认显示
	private boolean isEnable = false;//是否可点击，默认不可点击
	private boolean isAutoGetLocation = false;//是否自动获取位置信息，默认为false
	private int radius = ARRCURY_RADIUS;//监听半径
	/**
	 * Neither parceled nor deep-copied by clone; a clone refers to the same object, and an
	 * unparceled copy has null here.
	 */
	private NIWGS84 naviPos;

	/**
	 * Position starts at 0, 0 in both wgs84Pos and the separate fields.
	 */
	public NIPoiInfo() {
		wgs84Pos = new NIWGS84();
	}

	/**
	 * Keeps p itself rather than a copy, so later setLatitude or setLongitude calls also change
	 * the caller's object; a null p throws NullPointerException on the next line.
	 */
	public NIPoiInfo(NIWGS84 p) {
		wgs84Pos = p;
		latitude = wgs84Pos.latitude;
		longitude = wgs84Pos.longitude;
	}

	public Boolean isCallout(){
		return  mIsCallout;
	}
	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field in one method but not the other shifts every later value. wgs84Pos, naviPos and
	 * mIsCallout are not in the parcel, so after this constructor wgs84Pos is rebuilt from
	 * longitude and latitude and mIsCallout is false.
	 */
	protected NIPoiInfo(Parcel in) {
		poiId = in.readString();
		poiType = in.readInt();
		imageResId = in.readInt();
		// Bitmap is itself Parcelable; a null icon written by writeParcelable reads back as null.
		icon = in.readParcelable(Bitmap.class.getClassLoader());
		// Booleans travel as one byte, 1 or 0, and any nonzero byte reads as true.
		hasBorder = in.readByte() != 0;
		title = in.readString();
		describe = in.readString();
		priority = in.readInt();
		poiName = in.readString();
		stateName = in.readString();
		cityName = in.readString();
		streetName = in.readString();
		postCode = in.readString();
		address = in.readString();
		longitude = in.readDouble();
		latitude = in.readDouble();
		// Not parceled; rebuilt here as a new object so the position setters work on the
		// unparceled copy.
		wgs84Pos = new NIWGS84();
		wgs84Pos.longitude = longitude;
		wgs84Pos.latitude = latitude;
		shortDescription = in.readString();
		phone = in.readString();
		number = in.readInt();
		x = in.readInt();
		y = in.readInt();
		isShow = in.readByte() != 0;
		isEnable = in.readByte() != 0;
		isAutoGetLocation = in.readByte() != 0;
		radius = in.readInt();
		poiLable = in.readInt();
	}

	/**
	 * Required by the Parcelable contract; the platform calls createFromParcel to rebuild each
	 * instance.
	 */
	public static final Creator<NIPoiInfo> CREATOR = new Creator<NIPoiInfo>() {
		@Override
		public NIPoiInfo createFromParcel(Parcel in) {
			return new NIPoiInfo(in);
		}

		@Override
		public NIPoiInfo[] newArray(int size) {
			return new NIPoiInfo[size];
		}
	};

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPoiName() {
		return poiName;
	}

	public void setPoiName(String poiName) {
		this.poiName = poiName;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * Also writes through to wgs84Pos so both forms of the position agree; wgs84Pos must not be
	 * null.
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
		this.wgs84Pos.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
		this.wgs84Pos.latitude = latitude;
	}

	public String getPoiId() {
		return poiId;
	}

	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}

	public int getImageResId() {
		return imageResId;
	}

	public void setImageResId(int imageResId) {
		this.imageResId = imageResId;
	}

	public int getPoiType() {
		return poiType;
	}

	public void setPoiType(int poiType) {
		this.poiType = poiType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public NIWGS84 getWgs84Pos() {
		return wgs84Pos;
	}

	/**
	 * Stores the given object itself and copies its coordinates into the separate fields; null
	 * throws NullPointerException.
	 */
	public void setWgs84Pos(NIWGS84 wgs84Pos) {
		this.wgs84Pos = wgs84Pos;
		longitude = wgs84Pos.longitude;
		latitude = wgs84Pos.latitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public boolean isEnable() {
		return isEnable;
	}

	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public boolean isAutoGetLocation() {
		return isAutoGetLocation;
	}

	public void setAutoGetLocation(boolean isAutoGetLocation) {
		this.isAutoGetLocation = isAutoGetLocation;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public boolean isHasBorder() {
		return hasBorder;
	}

	public void setHasBorder(boolean hasBorder) {
		this.hasBorder = hasBorder;
	}

	/**
	 * The order here is the contract with the Parcel constructor; for example, swapping the two
	 * writeDouble calls would read latitude back as longitude.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(poiId);
		dest.writeInt(poiType);
		dest.writeInt(imageResId);
		dest.writeParcelable(icon, flags);
		dest.writeByte((byte) (hasBorder ? 1 : 0));
		dest.writeString(title);
		dest.writeString(describe);
		dest.writeInt(priority);
		dest.writeString(poiName);
		dest.writeString(stateName);
		dest.writeString(cityName);
		dest.writeString(streetName);
		dest.writeString(postCode);
		dest.writeString(address);
		dest.writeDouble(longitude);
		dest.writeDouble(latitude);
		dest.writeString(shortDescription);
		dest.writeString(phone);
		dest.writeInt(number);
		dest.writeInt(x);
		dest.writeInt(y);
		dest.writeByte((byte) (isShow ? 1 : 0));
		dest.writeByte((byte) (isEnable ? 1 : 0));
		dest.writeByte((byte) (isAutoGetLocation ? 1 : 0));
		dest.writeInt(radius);
		dest.writeInt(poiLable);
	}

	@Override
	public Object clone() {
		try {
			// Object.clone copies every field shallowly, so icon, naviPos and the strings are
			// shared; only wgs84Pos is replaced next with a fresh copy, so moving the clone leaves
			// the original in place.
			NIPoiInfo newInfo = (NIPoiInfo)super.clone();
			newInfo.wgs84Pos = new NIWGS84();
			newInfo.wgs84Pos.longitude = wgs84Pos.longitude;
			newInfo.wgs84Pos.latitude = wgs84Pos.latitude;

			return newInfo;
		} catch (CloneNotSupportedException e) {
			// Logs the exception and returns null instead of throwing, so callers must handle a
			// null result.
			LogUtils.dInfo("NIPoiInfo",e.toString());
			return null;
		}
	}

	public Boolean getmIsCallout() {
		return mIsCallout;
	}

	public void setmIsCallout(Boolean mIsCallout) {
		this.mIsCallout = mIsCallout;
	}

	public int getPoiLable() {
		return poiLable;
	}

	public void setPoiLable(int poiLable) {
		this.poiLable = poiLable;
	}

	public NIWGS84 getNaviPos() {
		return naviPos;
	}

	public void setNaviPos(NIWGS84 naviPos) {
		this.naviPos = naviPos;
	}
}
