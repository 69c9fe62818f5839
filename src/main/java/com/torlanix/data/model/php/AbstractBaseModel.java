package com.torlanix.data.model.php;

/**
 * Common base of the models read from the PHP api and the app settings; it adds no members.
 */
public class AbstractBaseModel {
}
