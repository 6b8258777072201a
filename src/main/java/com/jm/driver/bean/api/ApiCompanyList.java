/*
 * Response holder for the carrier company list; each entry pairs an ID with a display name, and
 * the upper-case field names must match the response keys.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 运力公司（代理商）列表
 */
public class ApiCompanyList {
    private List<CompanyListEntity> CompanyList;

    public List<CompanyListEntity> getCompanyList() {
        return CompanyList;
    }

    public static class CompanyListEntity {
        private String COMPANYID;
        private String COMPANYNAME;

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }
    }
}
