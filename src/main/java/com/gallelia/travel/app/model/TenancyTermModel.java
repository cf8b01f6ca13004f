/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.gallelia.travel.app.model;

import java.io.Serializable;

public class TenancyTermModel implements Serializable {

}
