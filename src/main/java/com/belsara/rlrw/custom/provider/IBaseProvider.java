package com.belsara.rlrw.custom.provider;

/**
 * interfaces the custom function with customer's separately.
 */
public interface IBaseProvider {

}
