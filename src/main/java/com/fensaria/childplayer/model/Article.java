/*
 * Holds one video article as strings, filled either from a database row, where each column's
 * position decides its field, or from a JSON object, where missing keys become empty strings and
 * the two URLs are percent-encoded with their separators kept. Fields that the chosen constructor
 * does not set keep their initial values, such as "0" counts and "n" flags. Equality and hashing
 * use only id, so collections treat two instances with the same id as one article.
 */
package com.fensaria.childplayer.model;

import android.database.Cursor;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class Article implements Serializable {	
	/**
	 * 文章id
	 */
	public String id = "";
	
	/**
	 * 文章标题
	 */
	public String title = "";
	
	/**
	 * 作者
	 */
	public String author = "";
	
	/**
	 * 文章源地址
	 */
	public String sourceUrl = "";
	
	/**
	 * 查看数
	 */
	public String viewCount = "0";
	
	/**
	 * 赞数
	 */
	public String praiseCount = "0";
	
	/**
	 * 缩略图
	 */
	public String thumb = "";
	
	/**
	 * 大图
	 */
	public String picture = "";
	
	/**
	 * 发布日期
	 */
	public String publishDate = "";
	
	/**
	 * 是否收藏标记
	 */
	public String favoriteFlag = "n";
	
	/**
	 * 是否离线下载标记
	 */
	public String offlineFlag = "n";
	
	/**
	 * 视频描述
	 */
	public String description = "";
	
	/**
	 * 转发次数
	 */
	private String forwardCount = "0";
	
	/**
	 * 所属类别
	 */
	private String typeId = "";

	/**
	 * Database row id; only the Cursor constructor sets it, so an article built from JSON keeps 0.
	 */
	public int rowId;
	
	/**
	 * 空的构造函数
	 */
	public Article(){
	}
	
	/**
	 * 把cursor的数据转为Article对象
	 * @param cursor
	 */
	public Article(Cursor cursor) {
		// Each index must match the column order of the query that produced the cursor, from rowId
		// at 0 to typeId at 14; a reordered projection fills the wrong fields without any error.
		this.rowId = cursor.getInt(0);
		this.title = cursor.getString(1);
		this.author = cursor.getString(2);
		this.sourceUrl = cursor.getString(3);
		this.praiseCount = cursor.getString(4);
		this.thumb = cursor.getString(5);
		this.picture = cursor.getString(6);
		this.viewCount = cursor.getString(7);
		this.id = cursor.getString(8);
		this.publishDate = cursor.getString(9);
		this.favoriteFlag = cursor.getString(10);
		this.offlineFlag = cursor.getString(11);
		this.description = cursor.getString(12);
		this.forwardCount = cursor.getString(13);
		this.typeId = cursor.getString(14);
	}
	
	/**
	 * 把JSONObject转为Article对象
	 * @param json
	 * @throws JSONException 
	 */
	public Article(JSONObject json) throws JSONException {
		//id
		this.id = json.isNull("id")?"":json.getString("id");
		//类别id
		this.typeId = json.isNull("typeid")?"":json.getString("typeid");
		//标题
		this.title = json.isNull("title")?"":json.getString("title");
		//发布日期
		this.publishDate = json.isNull("pubdate")?"":json.getString("pubdate");
		//描述
		this.description = json.isNull("description")?"":json.getString("description");
		//源地址
		this.sourceUrl = json.isNull("sourceurl") || json.getString("sourceurl").length() == 0?"":json.getString("sourceurl");
		//缩略图地址
		this.picture = json.isNull("litpic")?"":json.getString("litpic");
		//转发数
		this.forwardCount = json.isNull("forward_count")?"":json.getString("forward_count");
		
		// The JSON path sets only id, typeId, title, publishDate, description, sourceUrl, picture
		// and forwardCount; author, thumb, the view and praise counts and both flags keep their
		// defaults, and "litpic" goes into picture, not thumb.
		try {
			this.sourceUrl = URLEncoder.encode(this.sourceUrl, "utf-8").replaceAll("\\+", "%20");
			this.picture = URLEncoder.encode(this.picture, "utf-8").replaceAll("\\+", "%20");
			//保留特殊字符：查询的?=&和已编码的%（%最后还原）
			this.sourceUrl = this.sourceUrl.replaceAll("%3A", ":").replaceAll("%2F", "/")
					.replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&").replaceAll("%25", "%");
			this.picture = this.picture.replaceAll("%3A", ":").replaceAll("%2F", "/")
					.replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&").replaceAll("%25", "%");
		} catch(UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected; if it ran,
			// the fields would keep the values already assigned.
			e.printStackTrace();
		}
	}
	
	public String getId() {
		return id;
	}

	/**
	 * 设置作者
	 * @param author
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * 取得标题
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 设置查看数
	 * @param viewCount
	 */
	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	/**
	 * 取得作者
	 * @return
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * 设置赞数
	 * @param praiseCount
	 */
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	/**
	 * 取得播放地址
	 * @return
	 */
	public String getSourceUrl() {
		return sourceUrl;
	}

	/**
	 * 设置是否已加入收藏标志 
	 * @param favoriteFlag
	 */
	public void setFavoriteFlag(String favoriteFlag) {
		this.favoriteFlag = favoriteFlag;
	}

	/**
	 * 取得查看数
	 * @return
	 */
	public String getViewCount() {
		return viewCount;
	}

	/**
	 * Only the id is compared, so a copy with different flags or counts still counts as equal in
	 * list and set lookups.
	 */
	@Override
	public boolean equals(Object o){
		//检查类型是否相同
		if(o == null || this.getClass() != o.getClass()) return false;
		
		Article t = (Article)o;
		
		//id相等的话
		if(this.getId().equals(t.getId())){
			return true;
		}
		
		return false;
	}

	/**
	 * 与equals一致，由id算出
	 */
	@Override
	public int hashCode(){
		return getId().hashCode();
	}
	
	/**
	 * 取得赞数
	 * @return
	 */
	public String getPraiseCount() {
		return praiseCount;
	}
	/**
	 * 取得缩略图
	 * @return
	 */
	public String getThumb() {
		return thumb;
	}

	/**
	 * 取得大图
	 * @return
	 */
	public String getPicture() {
		return picture;
	}

	/**
	 * 取得发布日期
	 * @return
	 */
	public String getPublishDate() {
		return publishDate;
	}

	/**
	 * 取得是否已加入收藏标志
	 * @return
	 */
	public String getFavoriteFlag() {
		return favoriteFlag;
	}

	/**
	 * 取得是否已下载的标志
	 * @return
	 */
	public String getOfflineFlag() {
		return offlineFlag;
	}

	/**
	 * 取得视频描述
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 取得转发次数
	 * @return
	 */
	public String getForwardCount() {
		return forwardCount;
	}

	/**
	 * 取得所属类别
	 * @return
	 */
	public String getTypeId() {
		return typeId;
	}
}
