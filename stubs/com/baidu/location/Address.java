// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
package com.baidu.location;

/**
 * The address of a position. address is the whole address: province, city, district, town,
 * street and street number, those that are known, run together.
 */
public class Address {
    public final String address;
    public final String adcode;
    public final String country;
    public final String countryCode;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String town;
    public final String street;
    public final String streetNumber;

    private Address(Builder builder) {
        adcode = builder.adcode;
        country = builder.country;
        countryCode = builder.countryCode;
        province = builder.province;
        city = builder.city;
        cityCode = builder.cityCode;
        district = builder.district;
        town = builder.town;
        street = builder.street;
        streetNumber = builder.streetNumber;
        StringBuilder whole = new StringBuilder();
        for (String part : new String[]{province, city, district, town, street, streetNumber}) {
            // A municipality's province and city are the same name; it is written once.
            if (part != null && whole.indexOf(part) < 0) {
                whole.append(part);
            }
        }
        address = whole.toString();
    }

    public static class Builder {
        private String adcode;
        private String country;
        private String countryCode;
        private String province;
        private String city;
        private String cityCode;
        private String district;
        private String town;
        private String street;
        private String streetNumber;

        public Builder adcode(String adcode) {
            this.adcode = adcode;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder town(String town) {
            this.town = town;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Builder streetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
