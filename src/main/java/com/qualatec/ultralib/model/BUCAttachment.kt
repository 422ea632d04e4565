/*
 * Holds an attachment's name, type, url and size as a serializable value.
 */
package com.qualatec.ultralib.model

import java.io.Serializable

data class BUCAttachment(var name : String, var type : String, var url : String, var size : Long) : Serializable
