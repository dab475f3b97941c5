/*
 * A search-history entry holding a keyword, a search type and a URL, with equality based on the
 * keyword alone.
 */
package com.obritor.home.logic;

public class SearchHistoryBean {

	public SearchHistoryBean(String keywords) {
		this.keywords = keywords;
	}

	public SearchHistoryBean() {
	}

	/**
	 * This is the only field used by equals and hashCode, so entries that differ only in seachType
	 * or Url count as duplicates in lists and sets.
	 */
	public String keywords;
	public String seachType;
	private String Url;

	/**
	 * Returns this so that construction and the URL assignment can be chained.
	 */
	public SearchHistoryBean setUrl(String url) {
		Url = url;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SearchHistoryBean that = (SearchHistoryBean) o;

		return keywords != null ? keywords.equals(that.keywords) : that.keywords == null;

	}

	@Override
	public int hashCode() {
		return keywords != null ? keywords.hashCode() : 0;
	}
}
