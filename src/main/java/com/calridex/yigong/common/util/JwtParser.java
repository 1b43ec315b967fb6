package com.calridex.yigong.common.util;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.MalformedJwtException;
import io.jsonwebtoken.impl.DefaultClaims;

/**
 * Reads the claims of the login token. The app holds no signing key, so the signature is not
 * checked: the payload (second part) is decoded and read as jjwt Claims; an expired token is
 * refused as jjwt's parser would. (jjwt 0.9.1's own parser needs Jackson, and JAXB off Android,
 * neither of which the app carries.)
 */
public class JwtParser {

    private static final JwtParser INSTANCE = new JwtParser();

    private JwtParser() {
    }

    public static JwtParser getInstance() {
        return INSTANCE;
    }

    public Claims parseJWT(String token) {
        String[] parts = token.trim().split("\\.");
        if (parts.length < 2) {
            throw new MalformedJwtException("JWT strings must contain 2 period characters");
        }
        String json;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            json = new String(payload, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new MalformedJwtException("JWT payload is not Base64url", e);
        }
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        if (map == null) {
            throw new MalformedJwtException("JWT payload is empty");
        }
        Claims claims = new DefaultClaims(map);
        Date expiration = claims.getExpiration();
        if (expiration != null && expiration.before(new Date())) {
            throw new ExpiredJwtException(null, claims, "JWT expired at " + expiration);
        }
        return claims;
    }
}
