/*
 * Kind of rank holder; Staff takes precedence over the rank percent in RankUtil.
 */
package com.ixleren.app.fanluv.common;

public enum RankType {
	User,
	Staff
}
