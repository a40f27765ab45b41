-- The public department categories (raw/keshi, read by KeShiListActivity and the department
-- filter of the doctor lists): the top rows have PARENTID 0, a sub-department has its category's
-- CATID. CAT_NO is the number the doctor filters and the API use. FindkeshiActivity lists the top
-- rows, and the API stand-in holds the same tree (stubs/server/data/hospitals.json, pubcats).
CREATE TABLE pubcat (CATID INTEGER PRIMARY KEY, CAT_NO TEXT NOT NULL, CATNAME TEXT NOT NULL, PARENTID INTEGER NOT NULL);
INSERT INTO pubcat VALUES (1, '01', '内科', 0);
INSERT INTO pubcat VALUES (2, '02', '外科', 0);
INSERT INTO pubcat VALUES (3, '03', '妇产科', 0);
INSERT INTO pubcat VALUES (4, '04', '儿科', 0);
INSERT INTO pubcat VALUES (5, '05', '五官科', 0);
INSERT INTO pubcat VALUES (6, '06', '中医科', 0);
INSERT INTO pubcat VALUES (7, '07', '口腔科', 0);
INSERT INTO pubcat VALUES (8, '08', '皮肤科', 0);
INSERT INTO pubcat VALUES (9, '09', '其他科室', 0);
INSERT INTO pubcat VALUES (101, '0101', '心血管内科', 1);
INSERT INTO pubcat VALUES (102, '0102', '呼吸内科', 1);
INSERT INTO pubcat VALUES (103, '0103', '消化内科', 1);
INSERT INTO pubcat VALUES (104, '0104', '神经内科', 1);
INSERT INTO pubcat VALUES (105, '0105', '内分泌科', 1);
INSERT INTO pubcat VALUES (201, '0201', '普外科', 2);
INSERT INTO pubcat VALUES (202, '0202', '骨科', 2);
INSERT INTO pubcat VALUES (203, '0203', '泌尿外科', 2);
INSERT INTO pubcat VALUES (301, '0301', '妇科', 3);
INSERT INTO pubcat VALUES (302, '0302', '产科', 3);
INSERT INTO pubcat VALUES (501, '0501', '眼科', 5);
INSERT INTO pubcat VALUES (502, '0502', '耳鼻喉科', 5);
INSERT INTO pubcat VALUES (901, '0901', '全科', 9);
INSERT INTO pubcat VALUES (902, '0902', '康复科', 9);
INSERT INTO pubcat VALUES (903, '0903', '预防保健科', 9);
