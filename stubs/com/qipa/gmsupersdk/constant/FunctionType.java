/* Stand-in for the channel store's FunctionType (the store is not part of this project). */
package com.qipa.gmsupersdk.constant;

public enum FunctionType {
	GMStore, ResourcesStore, SuperDiscount
}
