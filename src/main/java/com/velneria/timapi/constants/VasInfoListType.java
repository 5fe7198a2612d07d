package com.velneria.timapi.constants;

/**
 * Kind of a list of value added services information.
 */
public enum VasInfoListType {
	REQUEST,
	RESULT
}
