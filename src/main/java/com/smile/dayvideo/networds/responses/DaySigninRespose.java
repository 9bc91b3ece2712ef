package com.smile.dayvideo.networds.responses;

/**
 * The sign-in calendar under the name the calls use; its fields are those of DaySignResponse.
 */
public class DaySigninRespose extends DaySignResponse {
}
