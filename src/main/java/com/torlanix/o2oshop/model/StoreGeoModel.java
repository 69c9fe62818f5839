package com.torlanix.o2oshop.model;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

/**
 * {@link O2OLBSGeoModel} 再包裝一層
 */
public final class StoreGeoModel extends O2OLBSGeoModel
{
}
