/* Stand-in for the channel SDK's GameInfor (the SDK is not part of this project): a role report. */
package com.supersdk.common.bean;

public class GameInfor extends SdkBean {
	public void setRole_type(String role_type) {
		put("role_type", role_type);
	}

	public void setRole_id(String role_id) {
		put("role_id", role_id);
	}

	public void setRole_time(String role_time) {
		put("role_time", role_time);
	}

	public void setRole_name(String role_name) {
		put("role_name", role_name);
	}

	public void setRole_level(String role_level) {
		put("role_level", role_level);
	}

	public void setService_id(String service_id) {
		put("service_id", service_id);
	}

	public void setService_name(String service_name) {
		put("service_name", service_name);
	}

	public void setMoney(String money) {
		put("money", money);
	}

	public void setVip(String vip) {
		put("vip", vip);
	}

	public void setPower_value(String power_value) {
		put("power_value", power_value);
	}

	public void setDescribe(String describe) {
		put("describe", describe);
	}

	public void setExperience(String experience) {
		put("experience", experience);
	}

	public void setPartyName(String partyName) {
		put("partyName", partyName);
	}
}
