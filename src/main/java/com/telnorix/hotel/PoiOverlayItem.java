/*
 * Map marker item carrying a restaurant's display and state data: title and snippet (also passed
 * to the base OverlayItem), contact record, id, distances in meters and kilometres, serial number,
 * and mutable favorite and selected flags. PoiOverlay reads these to fill its bubble and detail
 * panel, and flips the two flags as the user selects items and as the favorite tasks complete.
 */
package com.telnorix.hotel;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.model.ContactInfo;

import java.io.Serializable;

public class PoiOverlayItem extends OverlayItem implements Serializable
{
	private Integer id = 0;
	private String snippet = "";
	private String title = "";
	private String tel = "";
	private String address = "";
	/**
	 * distanceKm and distanceMeters are set separately by the caller; PoiOverlay displays
	 * distanceKm, while NaviClickListener sends distanceMeters.
	 */
	private Double distanceKm = 0.0;
	/**
	 * A value of 0 means no serial number, and PoiOverlay then hides the label.
	 */
	private Integer serialNumber = 0;
	private Integer distanceMeters = 0;
	private boolean favorite = false;
	private boolean selected = false;
	private ContactInfo restaurant;
	
	public PoiOverlayItem(GeoPoint geopoint, boolean favorite,ContactInfo restaurant,
			Integer id, Integer distanceMeters , Integer serialNumber,
			String title, String snippet,String tel,String address,Double distanceKm,boolean selected)

	{
		super(geopoint, title, snippet);

		this.restaurant = restaurant;
		this.id = id;
		this.distanceMeters = distanceMeters;
		this.serialNumber = serialNumber;
		this.favorite = favorite;
		this.title = title;
		this.snippet = snippet;
		this.tel = tel;
		this.address = address;
		this.distanceKm = distanceKm;
		this.selected=selected;
	}
	
	
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}	
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}	
	
	
	public String getAddress() {
		return address;
	}


	public Integer getDistanceMeters() {
		return distanceMeters;
	}


	public Integer getSerialNumber() {
		return serialNumber;
	}


	public boolean isFavorite() {
		return favorite;
	}


	public String getItemTitle() {
		return title;
	}



	public ContactInfo getRestaurant() {
		return restaurant;
	}

	public Integer getId() {
		return id;
	}


	public boolean isSelected() {
		return selected;
	}


	public Double getDistanceKm() {
		return distanceKm;
	}



	public String getItemSnippet() {
		return snippet;
	}

	
}
